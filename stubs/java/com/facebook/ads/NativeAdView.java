/* Stand-in for Facebook Audience Network's NativeAdView (the real SDK is not served here): renders an empty View. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
