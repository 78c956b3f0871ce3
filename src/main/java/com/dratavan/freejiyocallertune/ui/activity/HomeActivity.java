/*
 * Home screen that shows a native ad and four buttons: Start, rate, share and privacy. Start runs
 * an ad chain before it opens the songs screen. FbFullAds loads a Facebook interstitial and shows
 * it as soon as it loads; on a Facebook error it hands off to AdmobFullAds. Both steps share the
 * static Utill.progressDialog, which Utill.progress opens at the start of FbFullAds and the load
 * callbacks dismiss.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.adsManager.NativeAds;
import com.dratavan.freejiyocallertune.ui.fragment.SongsFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class HomeActivity extends AppCompatActivity {

    private ImageView btn_start, btn_rate, btn_share, btn_privacy;


    private LinearLayout llnative,llline;
    private String fb_interstitial = "";
    private InterstitialAd interstitialAd;


    private String admob_interstitial = "";
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        btn_start = findViewById(R.id.btn_start);
        btn_rate = findViewById(R.id.btn_rate);
        btn_share = findViewById(R.id.btn_share);
        btn_privacy = findViewById(R.id.btn_privacy);

        llnative = findViewById(R.id.llnative);
        llline = findViewById(R.id.llline);

        // Native ad loading starts when the screen is created and runs apart from the Start
        // button's interstitial chain; both containers are passed to NativeAds, which decides what
        // to put in them.
        NativeAds.loadNativeAd(HomeActivity.this,llnative, llline);

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FbFullAds(HomeActivity.this);
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.dratavan.freejiyocallertune"));
                startActivity(intent);

            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or starting the chooser is caught and dropped, so a
                // failure leaves the screen as it was, with no message.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    // Message body: a leading blank line, the recommendation, then the Play Store
                    // listing URL for this package followed by two newlines.
                    String sAux = "\nLet me recommend you this awesome app\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.dratavan.freejiyocallertune" + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch(Exception e) {
                }
            }
        });

        btn_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/home"));
                startActivity(intent);
            }
        });


    }




    /**
     * Both interstitial chains end here; the Facebook side reaches it only through
     * onInterstitialDismissed, because its error path moves on to AdmobFullAds instead.
     */
    private void startSongsActivity() {
        Intent intent = new Intent(this, SongsFragment.class);
        startActivity(intent);
    }



    /**
     * The activity argument is used for the dialog, the ad constructor and the string fallback,
     * but AdmobFullAds and startSongsActivity always act on this HomeActivity; the only caller
     * passes HomeActivity.this.
     */
    public void  FbFullAds(final Activity activity){

        // Must run before loadAd, because it sets Utill.progressDialog, which onError and
        // onAdLoaded dismiss.
        Utill.progress(activity);

        fb_interstitial = Preference.getFb_interstitial();

        // An empty stored ID falls back to the R.string.FbInterstitialAds resource.
        if (fb_interstitial.equals("")) {
            fb_interstitial = activity.getString(R.string.FbInterstitialAds);
        }

        // A new ad object is built on every click and replaces the old one in this field.
        // onAdLoaded reads the field rather than its Ad argument, so a second click before the
        // first ad loads makes the first callback show the newer object.
        interstitialAd = new InterstitialAd(activity,
                fb_interstitial);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("intrestitial", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Log.e("intrestitial", "Interstitial ad dismissed.");

                startSongsActivity();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // The dialog is closed before the fallback starts, and AdmobFullAds does not
                // reopen it, so the AdMob request runs with no dialog on screen; the AdMob
                // callbacks then dismiss this already dismissed dialog again.
                Utill.progressDialog.dismiss();

                AdmobFullAds();

                Log.e("intrestitial", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Utill.progressDialog.dismiss();

                // Shown as soon as it loads; startSongsActivity runs only after the user
                // dismisses it.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("intrestitial", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("intrestitial", "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();
    }



    /**
     * Fallback after the Facebook ad fails. Every outcome reaches startSongsActivity: directly on
     * load failure, after the ad closes, or when the ad reports loaded but isLoaded() is false.
     */
    private void AdmobFullAds() {
        // The same empty-string fallback as for the Facebook ID, here to
        // R.string.admob_interstitial_ads.
        admob_interstitial = Preference.getAdmob_interstitial();
        if (admob_interstitial.equals("")) {
            admob_interstitial = getString(R.string.admob_interstitial_ads);
        }

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(HomeActivity.this);

        mInterstitialAd.setAdUnitId(admob_interstitial);

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Utill.progressDialog.dismiss();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startSongsActivity();
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClosed() {
                startSongsActivity();
                // Code to be executed when the interstitial ad is closed.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Utill.progressDialog.dismiss();
                startSongsActivity();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }
        });
    }


    /**
     * super.onBackPressed() is never called, so Back never finishes this screen; each press sends
     * a new Intent for MoreAppsActivity instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MoreAppsActivity.class);
        startActivity(intent);
    }
}
