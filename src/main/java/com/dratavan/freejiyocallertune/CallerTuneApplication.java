/*
 * Runs at process start and fixes the order of ad setup: Preference is opened before anything
 * reads it, then the settings request is queued, then both interstitials are created. The reply is
 * handled asynchronously and only stores values. Interstitials created in this start therefore use
 * ids stored by an earlier run, or the bundled resource ids when none were stored.
 */
package com.dratavan.freejiyocallertune;

import android.app.Application;
import android.util.Log;

import com.dratavan.freejiyocallertune.adsManager.AdmobAdsManager;
import com.dratavan.freejiyocallertune.adsManager.FBAdsManager;
import com.dratavan.freejiyocallertune.ui.activity.Ads_response;
import com.dratavan.freejiyocallertune.ui.activity.ApiClient;
import com.dratavan.freejiyocallertune.ui.activity.ApiInterface;
import com.dratavan.freejiyocallertune.ui.activity.Preference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets up Preference, asks the settings server once for the ad ids, and preloads the shared
 * interstitials that the player screen shows.
 */
public class CallerTuneApplication extends Application {

    private final String TAG = CallerTuneApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Preference.init(this);
        getAllId();
        AdmobAdsManager.createAd(this);
        FBAdsManager.createFBAds(this);
    }

    private void getAllId() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The package name identifies this app to the server, and the callback runs on the main
        // thread after onCreate has returned.
        apiInterface.getAllId(getPackageName()).enqueue(new Callback<Ads_response>() {
            @Override
            public void onResponse(Call<Ads_response> call, Response<Ads_response> response) {
                // Retrofit gives a non-2xx reply no body, so the response code is logged to tell
                // server errors apart from a reply without a package.
                if (response.body() == null || response.body().getPackage() == null) {
                    Log.e(TAG, "settings: no package in reply, code " + response.code());
                    return;
                }
                Ads_response.Package ids = response.body().getPackage();
                Preference.setFb_interstitial(ids.getFacebookInterstitialId());
                Preference.setFb_native(ids.getFacebookNative());
                Preference.setFb_native_banner(ids.getFacebookNativeBannerId());
                Preference.setFb_banner(ids.getFacebookBannerId());
                Preference.setAdmob_interstitial(ids.getAdmobInterstitialId());
                // ads_click comes as text: null or non-numeric keeps the default.
                try {
                    // A parsed 0 or negative value is stored as is, and MusicConstant then shows
                    // an ad on every back press, since any count reaches it.
                    Preference.setAds_click(Integer.parseInt(ids.getAdsClick()));
                } catch (NumberFormatException e) {
                    Log.e(TAG, "settings: ads_click not a number: " + ids.getAdsClick());
                }
            }

            @Override
            public void onFailure(Call<Ads_response> call, Throwable t) {
                Log.e(TAG, "settings: " + t.getMessage());
            }
        });
    }
}
