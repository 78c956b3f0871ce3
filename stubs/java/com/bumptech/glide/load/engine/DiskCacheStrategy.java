/* Stand-in for Glide's DiskCacheStrategy (the real library is not served here): the stand-in keeps no cache. */
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL, NONE, RESOURCE
}
