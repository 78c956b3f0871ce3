/*
 * Lists songs as rows with a title, an info line and album art, and sends every row tap through a
 * chain of interstitial ads before opening NowPlayingActivity with the tapped song's id and the
 * whole song list. A tap calls btnNextActivityClick, which starts FbFullAds. If that ad fails to
 * load, AdmobFullAds runs, and if the AdMob ad fails or reports it is not loaded, showStartappAds
 * runs. Each path starts NowPlayingActivity from its ad's close, dismiss, hide or not-displayed
 * callback. Utill.progress opens the progress dialog at the start of the chain, and the Facebook
 * and AdMob callbacks dismiss Utill.progressDialog.
 */
package com.dratavan.freejiyocallertune.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.adsManager.AdmobAdsManager;
import com.dratavan.freejiyocallertune.adsManager.FBAdsManager;
import com.dratavan.freejiyocallertune.model.Song;
import com.dratavan.freejiyocallertune.roundedimageview.RoundedImageView;
import com.dratavan.freejiyocallertune.ui.activity.NowPlayingActivity;
import com.dratavan.freejiyocallertune.ui.activity.Preference;
import com.dratavan.freejiyocallertune.ui.activity.Utill;
import com.dratavan.freejiyocallertune.utils.MusicUtil;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.File;
import java.util.ArrayList;

public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.MyViewHolder> {

    /**
     * Passed in full to NowPlayingActivity as a parcelable list extra, which is why it must be an
     * ArrayList of a Parcelable type.
     */
    protected ArrayList<Song> dataSet;
    protected Context mContext;
    private final String TAG = SongsAdapter.class.getSimpleName();
    /**
     * Created once in the constructor and reused each time the chain falls through to StartApp.
     */
    private StartAppAd startAppAd;
    /**
     * Replaced by a new instance on every tap in FbFullAds. Its onAdLoaded callback shows the ad
     * through this field.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced by a new instance on every call to AdmobFullAds. Its onAdLoaded callback checks and
     * shows the ad through this field.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Holds the AdMob unit id that the latest AdmobFullAds call resolved.
     */
    private String admob_interstitial = "";
    /**
     * Holds the Facebook placement id that the latest FbFullAds call resolved.
     */
    private String fb_interstitial = "";

    public SongsAdapter(Context context, ArrayList<Song> dataSet) {
        this.dataSet = dataSet;
        this.mContext = context;
        startAppAd = new StartAppAd(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_songs, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // Captured as final so the click handler below uses the song bound to this row at bind
        // time.
        final Song song = dataSet.get(listPosition);
        holder.txtSongsName.setText(getSongTitle(song));
        holder.txtAlbumName.setText(getSongText(song));

        // Returning here also skips attaching the click handler, so a row without the album-art
        // view would show text but not respond to taps.
        if (holder.cIVAlbumArt == null) {
            return;
        }
        // Placeholder and error use the same round default drawable, so a row shows default art
        // both while loading and after a failure.
        Glide.with(mContext).load(getAlbumArtUri(song.albumId).toString())
                .placeholder(R.drawable.default_round_album_art_)
                .error(R.drawable.default_round_album_art_)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the view is pointed straight at the default_album_art
                        // resource. Returning false lets Glide go on with its normal failure
                        // handling, which applies the error drawable set above.
                        Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/drawable/default_album_art");
                        holder.cIVAlbumArt.setImageURI(uri);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the view as usual.
                        return false;
                    }
                })
                .into(holder.cIVAlbumArt);
        holder.rlSongItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnNextActivityClick(view, song.id);
                Log.d(TAG, "songId: " + song.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Protected so a subclass can change the first line of each row; here it is the song's title.
     */
    protected String getSongTitle(Song song) {
        return song.title;
    }

    /**
     * Second line of the row, built by MusicUtil.getSongInfoString from the song.
     */
    protected String getSongText(Song song) {
        return MusicUtil.getSongInfoString(song);
    }

    public Uri getAlbumArtUri(int albumId) {
        // Appends the album id as the last path segment, so id 12 gives .../albumart/12.
        Uri albumArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        File albumArtFile = new File(albumArtUri.getPath());
        if (albumArtFile != null && albumArtFile.length() != 0)
            albumArtUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/drawable/default_album_art");
        return albumArtUri;
    }

    public static Uri getAlbumArtUri(long albumId) {
        // Builds the same album-art content URI as the instance overload, but returns it without
        // checking any file.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /**
     * Looks up the two text views, the art view and the clickable row layout once per inflated
     * row. cIVAlbumArt can come back null, which onBindViewHolder checks for.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView txtSongsName, txtAlbumName;
        public RoundedImageView cIVAlbumArt;
        public RelativeLayout rlSongItem;

        public MyViewHolder(View view) {
            super(view);
            txtSongsName = view.findViewById(R.id.txtSongName);
            txtAlbumName = view.findViewById(R.id.txtAlbumName);
            cIVAlbumArt = view.findViewById(R.id.imgAlbumArt);
            rlSongItem = view.findViewById(R.id.rlSongItem);
        }
    }

    /**
     * Every row tap starts the ad chain here. Navigation does not happen in this method but later,
     * from whichever ad callback finishes the chain.
     */
    public void btnNextActivityClick(View view, final int songID) {

        FbFullAds(view, songID);
    }


    public void FbFullAds(final View view, final int songID) {
        // Opens the shared progress dialog that the Facebook and AdMob load callbacks dismiss, so
        // it must be created before loading starts.
        Utill.progress(mContext);
        // A placement id stored in Preference takes priority; when it is empty, the id bundled as
        // a string resource is used instead.
        fb_interstitial = Preference.getFb_interstitial();
        if (fb_interstitial.equals("")) {
            fb_interstitial = mContext.getString(R.string.FbInterstitialAds);
        }
        // A new ad object is built on every tap, so each tap does its own load before anything
        // appears.
        interstitialAd = new InterstitialAd(mContext, fb_interstitial);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("intrestitial", "Interstitial ad displayed.");
                Utill.progressDialog.dismiss();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("intrestitial", "Interstitial ad dismissed.");
                // Runs once the user closes the Facebook ad. The song id and the full list let
                // NowPlayingActivity find the tapped song among all songs.
                Intent nowPlayingActivity = new Intent(mContext, NowPlayingActivity.class);
                nowPlayingActivity.putExtra("songs_id", songID);
                nowPlayingActivity.putParcelableArrayListExtra("songs_list", dataSet);
                mContext.startActivity(nowPlayingActivity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Utill.progressDialog.dismiss();
                // After a Facebook load error the dialog is closed and AdMob is tried next.
                // AdmobFullAds does not reopen the dialog, but its load callbacks call dismiss
                // again.
                AdmobFullAds(view, songID);
                Log.e("intrestitial", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Utill.progressDialog.dismiss();
                // The dialog is dismissed before show so it does not stay over the ad. The player
                // opens later, from onInterstitialDismissed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("intrestitial", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("intrestitial", "Interstitial ad impression logged!");
            }
        };
        // The listener is attached before loadAd, so the load result is delivered to it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    private void showFBInterstitialAds(final View view, final int songID) {
        try {
            FBAdsManager.getInstance();
            final InterstitialAd ad = FBAdsManager.getFBAds();
            if (ad == null || !ad.isAdLoaded()) {
                AdmobFullAds(view, songID);
                preLoadFBInterstitial();
                return;
            }

            if (ad.isAdInvalidated()) {
                preLoadFBInterstitial();
                return;
            }

            ad.show();

            ad.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                    preLoadFBInterstitial();
                    Intent nowPlayingActivity = new Intent(mContext, NowPlayingActivity.class);
                    nowPlayingActivity.putExtra("songs_id", songID);
                    nowPlayingActivity.putParcelableArrayListExtra("songs_list", dataSet);
                    mContext.startActivity(nowPlayingActivity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    AdmobFullAds(view, songID);
                    preLoadFBInterstitial();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void preLoadFBInterstitial() {
        FBAdsManager.getInstance();
        FBAdsManager.createFBAds(mContext);
    }

    private void showAdMobAds(final View view, final int songID) {
        try {
            AdmobAdsManager.getInstance();
            final com.google.android.gms.ads.InterstitialAd ad = AdmobAdsManager.getAd();
            if (ad.isLoaded()) {
                ad.show();
            } else {
                AdmobAdsManager.createAd(mContext);
                showStartappAds(view, songID);
            }

            ad.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    AdmobAdsManager.createAd(mContext);
                    showStartappAds(view, songID);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    preLoadAdMobInterstitial();
                    Intent nowPlayingActivity = new Intent(mContext, NowPlayingActivity.class);
                    nowPlayingActivity.putExtra("songs_id", songID);
                    nowPlayingActivity.putParcelableArrayListExtra("songs_list", dataSet);
                    mContext.startActivity(nowPlayingActivity);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void preLoadAdMobInterstitial() {
        AdmobAdsManager.getInstance();
        AdmobAdsManager.createAd(mContext);
    }

    private void AdmobFullAds(final View view, final int songID) {
        // Same id resolution as the Facebook path: the stored AdMob unit id is used unless it is
        // empty, and then the string resource is used.
        admob_interstitial = Preference.getAdmob_interstitial();
        if (admob_interstitial.equals("")) {
            admob_interstitial = mContext.getString(R.string.admob_interstitial_ads);
        }
        // A fresh interstitial per call, loaded with a default AdRequest.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(admob_interstitial);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                Utill.progressDialog.dismiss();
                // Checks isLoaded again when the load callback fires. If it reports not loaded,
                // the StartApp ad is tried instead of leaving the user with no way forward.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    showStartappAds(view, songID);
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is ignored, so every kind of load failure falls through to
                // StartApp.
                Utill.progressDialog.dismiss();
                showStartappAds(view, songID);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Runs after the user closes the AdMob ad and opens the player with the same id
                // and list extras as the other paths.
                Intent nowPlayingActivity = new Intent(mContext, NowPlayingActivity.class);
                nowPlayingActivity.putExtra("songs_id", songID);
                nowPlayingActivity.putParcelableArrayListExtra("songs_list", dataSet);
                mContext.startActivity(nowPlayingActivity);
            }
        });
    }

    private void showStartappAds(final View view, final int songID) {

        // Both adHidden and adNotDisplayed open NowPlayingActivity, so the tap reaches the player
        // whether or not the StartApp ad appears. adDisplayed and adClicked take no action.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Intent nowPlayingActivity = new Intent(mContext, NowPlayingActivity.class);
                nowPlayingActivity.putExtra("songs_id", songID);
                nowPlayingActivity.putParcelableArrayListExtra("songs_list", dataSet);
                mContext.startActivity(nowPlayingActivity);
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Intent nowPlayingActivity = new Intent(mContext, NowPlayingActivity.class);
                nowPlayingActivity.putExtra("songs_id", songID);
                nowPlayingActivity.putParcelableArrayListExtra("songs_list", dataSet);
                mContext.startActivity(nowPlayingActivity);
            }
        });


    }
}
