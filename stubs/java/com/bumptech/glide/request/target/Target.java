/* Stand-in for Glide's Target (the real library is not served here). */
package com.bumptech.glide.request.target;

public interface Target<R> {
}
