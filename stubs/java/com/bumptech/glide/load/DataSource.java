/* Stand-in for Glide's DataSource (the real library is not served here). */
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL, REMOTE
}
