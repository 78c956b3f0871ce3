/*
 * Lists the apps read from a bundled JSON resource and opens a tapped entry's URL with an
 * ACTION_VIEW intent. It also fills two ad slots. The Facebook native ad goes into llnative, with
 * viewDivider as the line hidden beside it. One StartApp native ad is copied field by field into
 * the bound views, and either slot hides itself when its ad does not arrive.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.adapter.MoreAppAdapter;
import com.dratavan.freejiyocallertune.adsManager.NativeAds;
import com.dratavan.freejiyocallertune.model.MoreAppsModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Exit screen: the bundled list of more apps, a StartApp native ad and a Facebook native ad. The
 * views are bound by MoreAppsActivity_ViewBinding.
 */
public class MoreAppsActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; ButterKnife needs these fields to be non-private.
     */
    ImageView imgSecondaryIcon;
    TextView txtAdsTitle;
    TextView txtAdvertiser;
    RatingBar ratingAdStars;
    TextView txtAdsDesc;
    ImageView imgPrimaryBanner;
    TextView txtAdInstalls;
    TextView txtAdCategory;
    Button btnAction;
    LinearLayout viewDivider;
    LinearLayout llStartAppAds;
    LinearLayout llnative;

    /**
     * Kept in a field because the load callback reads its ads from this same object.
     */
    private StartAppNativeAd startAppNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // Must run after setContentView and before the ad loaders use the bound fields.
        ButterKnife.bind(this);

        RecyclerView rvMoreApps = findViewById(R.id.rvMoreApps);
        rvMoreApps.setLayoutManager(new LinearLayoutManager(this));
        rvMoreApps.setAdapter(new MoreAppAdapter(this, this, getMoreApps(), new MoreAppAdapter.StatusItemClickListener() {
            @Override
            public void onClick(int position, String mUrl) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
            }
        }));

        NativeAds.loadNativeAd(this, llnative, viewDivider);
        loadStartAppNativeAd();
    }

    private ArrayList<MoreAppsModel> getMoreApps() {
        // Gson maps JSON keys onto MoreAppsModel fields by name, so the keys must be app_name,
        // app_logo and app_url.
        InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.more_apps));
        return new Gson().fromJson(reader, new TypeToken<ArrayList<MoreAppsModel>>() {
        }.getType());
    }

    private void loadStartAppNativeAd() {
        startAppNativeAd = new StartAppNativeAd(this);
        // Asks for a single ad with its images already downloaded, so the bitmaps can be set
        // directly in onReceiveAd.
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true), new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
                // A successful reply that holds no ads is treated like a failure.
                if (nativeAds.isEmpty()) {
                    llStartAppAds.setVisibility(View.GONE);
                    return;
                }
                NativeAdDetails details = nativeAds.get(0);
                txtAdsTitle.setText(details.getTitle());
                txtAdsDesc.setText(details.getDescription());
                ratingAdStars.setRating(details.getRating());
                txtAdInstalls.setText(details.getInstalls());
                txtAdCategory.setText(details.getCategory());
                imgSecondaryIcon.setImageBitmap(details.getSecondaryImageBitmap());
                imgPrimaryBanner.setImageBitmap(details.getImageBitmap());
                // Registers the button so that StartApp handles taps on it as ad clicks.
                details.registerViewForInteraction(btnAction);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                llStartAppAds.setVisibility(View.GONE);
            }
        });
    }
}
