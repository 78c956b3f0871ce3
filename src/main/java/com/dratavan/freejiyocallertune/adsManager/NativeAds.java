/*
 * Loads a Facebook native ad for the stored or bundled id and hands the result to the shared
 * Listener. On load the ad is rendered into the given container; on error the container and its
 * divider are hidden. NetworkStatus reuses Listener for native banners and supplies only its own
 * onAdLoaded rendering.
 */
package com.dratavan.freejiyocallertune.adsManager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.ui.activity.Preference;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Facebook native ad shown in llnative; on error llnative and its line are hidden.
 */
public class NativeAds {

    public static void loadNativeAd(final Activity activity, LinearLayout llnative, LinearLayout llline) {
        String fb_native = Preference.getFb_native();
        if (fb_native.equals("")) {
            fb_native = activity.getString(R.string.FbNativeAds);
        }
        final NativeAd nativeAd = new NativeAd(activity, fb_native);
        // The anonymous subclass only adds onAdLoaded, and nativeAd is final so it can be captured
        // for rendering.
        nativeAd.setAdListener(new Listener(llnative, llline) {
            @Override
            public void onAdLoaded(Ad ad) {
                show(NativeAdView.render(activity, nativeAd));
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Puts a loaded ad into its container; on error hides the container and the line beside it.
     */
    abstract static class Listener implements NativeAdListener {

        private final LinearLayout llAdView, llline;

        Listener(LinearLayout llAdView, LinearLayout llline) {
            this.llAdView = llAdView;
            this.llline = llline;
        }

        void show(View adView) {
            // Clearing first keeps a single ad in the container even if it already held views or
            // the listener fires more than once.
            llAdView.removeAllViews();
            llAdView.addView(adView);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e("NativeAds", "Native ad failed to load: " + adError.getErrorMessage());
            // Both views are hidden so that no empty slot or stray divider remains.
            llAdView.setVisibility(View.GONE);
            llline.setVisibility(View.GONE);
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
