/* Stand-in for StartApp's StartAppAd (the real SDK is not served here): never shows an ad. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public boolean showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.adNotDisplayed(this);
        });
        return false;
    }

    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }
}
