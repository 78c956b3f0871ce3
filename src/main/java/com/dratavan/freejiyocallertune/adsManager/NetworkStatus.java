/*
 * Loads a Facebook native banner for the stored or bundled id and reuses NativeAds.Listener. A
 * loaded ad replaces the contents of llAdView, and an error hides both llAdView and llline.
 */
package com.dratavan.freejiyocallertune.adsManager;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.ui.activity.Preference;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class NetworkStatus {

    /**
     * Facebook native banner shown in llAdView; on error llAdView and llline are hidden.
     */
    public static void FbNativebanner(final Activity activity, LinearLayout llAdView, LinearLayout llline) {
        String fb_native_banner = Preference.getFb_native_banner();
        if (fb_native_banner.equals("")) {
            fb_native_banner = activity.getString(R.string.FbNativeBannerAds);
        }
        // Declared final so the listener can render it.
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, fb_native_banner);
        nativeBannerAd.setAdListener(new NativeAds.Listener(llAdView, llline) {
            @Override
            public void onAdLoaded(Ad ad) {
                // Rendered in the fixed native banner layout 100 high; show clears the container
                // before adding it.
                show(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }
        });
        nativeBannerAd.loadAd();
    }
}
