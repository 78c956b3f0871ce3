/* Stand-in for Glide's GlideException (the real library is not served here). */
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {
    public GlideException(String message) {
        super(message);
    }
}
