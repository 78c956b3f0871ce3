/*
 * Builds a Facebook banner 50 high with the stored id, or the bundled one when none is stored. It
 * adds the banner to the llAdView layout inside the given view and starts loading; the last banner
 * built is kept statically for getBannerAdView.
 */
package com.dratavan.freejiyocallertune.adsManager;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.ui.activity.Preference;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Facebook banner placed into the llAdView of a screen.
 */
public class BannerAdsSinglton {

    private static BannerAdsSinglton instance;
    private static AdView adView;

    public static BannerAdsSinglton getInstance() {
        if (instance == null) {
            instance = new BannerAdsSinglton();
        }
        return instance;
    }

    public static AdView getBannerAdView() {
        return adView;
    }

    public static void createFBLoadBanner(Context context, View view) {
        String fb_banner = Preference.getFb_banner();
        if (fb_banner.equals("")) {
            fb_banner = context.getString(R.string.FbBannerAds);
        }
        adView = new AdView(context, fb_banner, AdSize.BANNER_HEIGHT_50);
        LinearLayout llAdView = view.findViewById(R.id.llAdView);
        // The view must contain an llAdView, and nothing is removed first, so a second call on the
        // same view adds a second banner.
        llAdView.addView(adView);
        adView.loadAd();
    }
}
