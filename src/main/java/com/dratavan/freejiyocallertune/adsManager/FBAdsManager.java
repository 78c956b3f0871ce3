/*
 * Keeps one Facebook interstitial statically. createFBAds replaces it with a new one for the
 * stored or bundled placement id and starts its load; getFBAds returns the latest one, or null
 * before the first create.
 */
package com.dratavan.freejiyocallertune.adsManager;

import android.content.Context;

import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.ui.activity.Preference;
import com.facebook.ads.InterstitialAd;

/**
 * Holds the shared Facebook interstitial; createFBAds replaces it with a newly loading one.
 */
public class FBAdsManager {

    private static FBAdsManager instance;
    private static InterstitialAd interstitialAd;

    public static FBAdsManager getInstance() {
        if (instance == null) {
            instance = new FBAdsManager();
        }
        return instance;
    }

    public static InterstitialAd getFBAds() {
        return interstitialAd;
    }

    public static void createFBAds(Context context) {
        String fb_interstitial = Preference.getFb_interstitial();
        if (fb_interstitial.equals("")) {
            fb_interstitial = context.getString(R.string.FbInterstitialAds);
        }
        interstitialAd = new InterstitialAd(context, fb_interstitial);
        // Loading is asynchronous, so the ad returned later may not be ready yet.
        interstitialAd.loadAd();
    }
}
