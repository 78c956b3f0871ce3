/* Stand-in for Glide's RequestOptions (the real library is not served here): only centerCrop has an effect. */
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private boolean centerCrop;

    public RequestOptions() {
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }
}
