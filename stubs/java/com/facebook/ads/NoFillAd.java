/* Shared base of the Facebook Audience Network stand-ins: every load reports "no fill" later on the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd implements Ad {
    final Context context;
    final String placementId;
    AdListener listener;

    NoFillAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }
}
