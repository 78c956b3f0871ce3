/*
 * Keeps one AdMob interstitial in a static field for the whole process. createAd builds a new one
 * with the stored id, or the bundled id when none is stored, and starts loading it; getAd hands
 * out whichever was created last.
 */
package com.dratavan.freejiyocallertune.adsManager;

import android.content.Context;

import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.ui.activity.Preference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the shared AdMob interstitial that the player screen shows; createAd replaces it with a
 * newly loading one.
 */
public class AdmobAdsManager {

    private static AdmobAdsManager instance;
    private static InterstitialAd mInterstitialAd;

    /**
     * The instance carries no state; all data sits in static fields.
     */
    public static AdmobAdsManager getInstance() {
        if (instance == null) {
            instance = new AdmobAdsManager();
        }
        return instance;
    }

    /**
     * Null until createAd has run, and the ad it returns may still be loading.
     */
    public static InterstitialAd getAd() {
        return mInterstitialAd;
    }

    public static void createAd(Context context) {
        String admob_interstitial = Preference.getAdmob_interstitial();
        if (admob_interstitial.equals("")) {
            admob_interstitial = context.getString(R.string.admob_interstitial_ads);
        }
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(admob_interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
