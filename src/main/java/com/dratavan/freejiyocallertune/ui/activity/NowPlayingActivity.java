/*
 * Shows one song picked by ID from a list passed in the launching intent, plays it through the
 * shared AudioWife player bound to this screen's play, pause, seek bar and time views, and lets
 * the user make it the default ringtone or open it in RingdroidEditActivity. Both ringtone actions
 * first require the WRITE_SETTINGS grant and otherwise offer a dialog that opens the system
 * settings page. Setting a ringtone copies the file into a JiyoMusic folder on external storage
 * and registers the copy in MediaStore. On back, the player is released and, when MusicConstant
 * says so, an interstitial chain runs before the activity finishes: AdMob, then Facebook, then
 * StartApp.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.adsManager.AdmobAdsManager;
import com.dratavan.freejiyocallertune.adsManager.BannerAdsSinglton;
import com.dratavan.freejiyocallertune.adsManager.FBAdsManager;
import com.dratavan.freejiyocallertune.adsManager.NetworkStatus;
import com.dratavan.freejiyocallertune.constant.MusicConstant;
import com.dratavan.freejiyocallertune.custom.AudioWife;
import com.dratavan.freejiyocallertune.custom.CircleImageView;
import com.dratavan.freejiyocallertune.custom.CircularSeekBar;
import com.dratavan.freejiyocallertune.model.Song;
import com.dratavan.freejiyocallertune.ui.activity.base.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.snatik.storage.Storage;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.File;
import java.util.ArrayList;

import umairayub.madialog.MaDialog;
import umairayub.madialog.MaDialogListener;

public class NowPlayingActivity extends BaseActivity {

    private final String TAG = NowPlayingActivity.class.getSimpleName();
    @BindView(R.id.album_art)
    CircleImageView cIVAlbumArt;
    @BindView(R.id.song_title)
    AppCompatTextView txtSongTitle;
    @BindView(R.id.song_album)
    AppCompatTextView txtSongAlbum;
    @BindView(R.id.song_artist)
    AppCompatTextView txtSongArtist;
    @BindView(R.id.song_duration)
    AppCompatTextView txtSongDuration;
    @BindView(R.id.song_progress_circular)
    CircularSeekBar seekCircular;
    @BindView(R.id.song_progress)
    AppCompatSeekBar seekSongProgress;
    @BindView(R.id.song_elapsed_time)
    AppCompatTextView txtElapsedTime;
    @BindView(R.id.btnSetRingtone)
    AppCompatButton btnSetRingtone;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.imgPlay)
    AppCompatImageView imgPlay;
    @BindView(R.id.imgPause)
    AppCompatImageView imgPause;
    @BindView(R.id.btnCreateRingtone)
    AppCompatButton btnCreateRingtone;
    /**
     * Replaced in init by the "songs_list" intent extra; setSongDetails iterates it without a null
     * check, so callers must always supply that extra.
     */
    protected ArrayList<Song> arrSongsList = new ArrayList<>();
    Banner startAppBannerAds;
    /**
     * songsID is matched against Song.id and passed to setRingtone as the MediaStore audio ID;
     * albumID feeds getAlbumArtUri.
     */
    private int songsID, albumID;
    /**
     * songPath holds Song.data; it is both parsed into the playback Uri and sent to the editor as
     * FILE_PATH.
     */
    private String songTitle, songArtist, songAlbum, songPath;
    private long songDuration;
    private AdView mFbBannerAdView;
    private View mView;
    /**
     * Built in onCreate from the application context and used only by showStartAppAds, which can
     * run while the activity is finishing.
     */
    private StartAppAd mStartAppAd;
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Containers handed to NetworkStatus.FbNativebanner for the native banner.
     */
    private LinearLayout llAdView, llline;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_playing);
        ButterKnife.bind(this);
        llAdView = findViewById(R.id.llAdView);
        llline = findViewById(R.id.llline);
        mStartAppAd = new StartAppAd(this.getApplicationContext());


        // The getColor(int, Theme) overload exists from API 23, so API 21–22 use the older one;
        // below 21 setStatusBarColor does not exist and the status bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().
                    setStatusBarColor(getResources()
                            .getColor(R.color.colorPrimaryDark, this.getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().
                    setStatusBarColor(getResources()
                            .getColor(R.color.colorPrimaryDark));
        }

        // Must follow ButterKnife.bind, because setSongDetails writes into the bound views and
        // binds them to the player.
        init();

        NetworkStatus.FbNativebanner(this, llAdView, llline);
    }


    private void init() {

        Intent intent = getIntent();
        // A missing extra gives ID 0, which then matches only a song whose id is 0.
        songsID = intent.getIntExtra("songs_id", 0);
        arrSongsList = intent.getParcelableArrayListExtra("songs_list");
        setSongDetails();
        // Returning true consumes every touch, so the circular bar cannot be dragged by the user.
        seekCircular.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Takes the banner view held by BannerAdsSinglton and starts a load against this window's root
     * view; onDestroy destroys that view if it was set here.
     */
    private void showFacebookBannerAds() {
        BannerAdsSinglton.getInstance();
        mFbBannerAdView = BannerAdsSinglton.getBannerAdView();
        mView = getWindow().getDecorView().getRootView();
        BannerAdsSinglton.createFBLoadBanner(getApplicationContext(), mView);
    }

    @Override
    protected void onDestroy() {
        // mFbBannerAdView is assigned only in showFacebookBannerAds, so it can still be null.
        if (mFbBannerAdView != null) {
            mFbBannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Copies the song's file into the JiyoMusic folder, inserts a MediaStore row flagged as
     * ringtone only, then looks the row up by its path, rewrites the flags and sets its ID-based
     * Uri as the default ringtone. The lookup runs whether or not the insert added a row, so a
     * copy registered on an earlier call is reused. Returns silently when the song's path cannot
     * be resolved.
     */
    public static void setRingtone(Context context, long songId) {
        Storage _storage = new Storage(context);
        // getSongUri parses the DATA column, a filesystem path, so getPath gives that path back
        // rather than a content Uri path.
        Uri uri = getSongUri(context, songId);

        if (uri == null || uri.getPath() == null) return;
        File file = new File(uri.getPath());

        // Only the file name is kept: a song at /storage/emulated/0/Music/a.mp3 is copied to
        // <external storage>/JiyoMusic/a.mp3, so setting the same song again targets the same path
        // and the same MediaStore row.
        File ringtoneFile = new File(Environment.getExternalStorageDirectory() + File.separator + "JiyoMusic" + File.separator + file.getName());
        _storage.copy(uri.getPath(), ringtoneFile.getPath());

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        // The title is the text after the last '/', e.g. "a.mp3".
        values.put(MediaStore.MediaColumns.TITLE, ringtoneFile.getPath().substring(ringtoneFile.getAbsolutePath().lastIndexOf("/") + 1));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // Read after the copy, so it is the size of the copied file, or 0 if no file exists at
        // that path.
        values.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // Chooses the internal or external audio table according to where the path lies.
        Uri tableUri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
        Uri newUri = context.getContentResolver().insert(tableUri, values);
        // ContentResolver.insert returns null when no row was added, e.g. when a row for this path
        // already exists; the default ringtone is then left as it is, and the path lookup below
        // does not depend on it.
        if (newUri != null) RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE, newUri);

        // Querying by DATA finds the row whether it was just inserted or already present.
        Cursor cursor = context.getContentResolver().query(
                tableUri, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{ringtoneFile.getPath()}, null);

        if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
            // With a null projection, the first column of the row is read as the row ID used to
            // build the content Uri below.
            String id = cursor.getString(0);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            // Writes the ringtone-only flags onto the existing row, which matters when the insert
            // above returned null because the row already existed.
            context.getContentResolver().update(tableUri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{ringtoneFile.getPath()});
            Uri ringtoneUri = ContentUris.withAppendedId(tableUri, Long.valueOf(id));
            // setActualDefaultRingtoneUri can throw, for example without the WRITE_SETTINGS grant;
            // the success toast shows only if it returns normally.
            try {
                RingtoneManager.setActualDefaultRingtoneUri(
                        context,
                        RingtoneManager.TYPE_RINGTONE, ringtoneUri);

                Toast.makeText(context, "Set as Ringtone Successfully.", Toast.LENGTH_SHORT).show();

            } catch (Throwable t) {
                t.printStackTrace();
            }
            cursor.close();
        } else {
            if (cursor != null) cursor.close();
            // Reached when no MediaStore row carries the copied file's path.
            Toast.makeText(context, "May your device not supported this features!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries the external audio table with "_id IN (<id>)", e.g. id 42 gives "_id IN (42)", and
     * returns column 1 (DATA) parsed as a Uri. It returns null when the query yields no cursor or
     * reading the row throws, which covers an empty result where moveToFirst leaves no current
     * row.
     */
    public static Uri getSongUri(Context con, long id) {
        String[] cursor_cols = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID};
        String where = MediaStore.Audio.Media._ID + " IN (" + id + ")";
        Cursor cursor = con.getContentResolver().
                query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        cursor_cols, where, null, null);
        if (cursor == null)
            return null;
        cursor.moveToFirst();
        try {
            String path = cursor.getString(1);
            Uri songUri = Uri.parse(path);
            cursor.close();
            return songUri;
        } catch (Exception e) {
            e.printStackTrace();
            cursor.close();
            return null;
        }
    }

    public Uri getAlbumArtUri(int albumId) {
        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId);
        File file = new File(albumArtUri.getPath());
        if (file.length() != 0) {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + getPackageName() + "/drawable/default_round_album_art");
        } else {
            return albumArtUri;
        }
    }

    /**
     * Click handler for the ringtone button, distinct from the static setRingtone(Context, long)
     * it calls. Without the grant it shows the settings dialog; with it, "Set Directly" sets the
     * ringtone and "Cancel" only closes the dialog.
     */
    @OnClick({R.id.btnSetRingtone})
    public void setRingtone(View view) {
        if (!checkSystemWritePermission(this.getApplicationContext())) {
            showAlertDialog(getResources().getString(R.string.write_setting_perm_title),
                    getResources().getString(R.string.write_setting_perm_content), getResources().getString(R.string.okay),
                    getResources().getString(R.string.cancel));
        } else {

            new MaDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.action_set_as_ringtone))
                    .setMessage("Would you like to use Ringtone Cutter first?")
                    .setPositiveButtonText("Set Directly")
                    .setNegativeButtonText("Cancel")
                    .setButtonOrientation(LinearLayout.HORIZONTAL)
                    .setPositiveButtonListener(new MaDialogListener() {
                        @Override
                        public void onClick() {
                            // The int songsID widens to the long MediaStore ID; the application
                            // context keeps the toasts independent of this activity.
                            setRingtone(getApplicationContext(), songsID);
                        }
                    })
                    .setNegativeButtonListener(new MaDialogListener() {
                        @Override
                        public void onClick() {

                        }
                    })
                    .build();
        }
    }

    @OnClick(R.id.btnCreateRingtone)
    public void createRingtone(View view) {
        // Pausing first keeps this screen's playback from continuing under the editor.
        AudioWife.getInstance().pause();
        if (!checkSystemWritePermission(this.getApplicationContext())) {
            showAlertDialog(getResources().getString(R.string.write_setting_perm_title),
                    getResources().getString(R.string.write_setting_perm_content), getResources().getString(R.string.okay),
                    getResources().getString(R.string.cancel));
        } else {
            Intent intent = new Intent(getApplicationContext(), RingdroidEditActivity.class);
            intent.putExtra("FILE_PATH", songPath);
            startActivity(intent);
        }

    }

    @OnClick(R.id.imgBack)
    public void finishActivity(View view) {
        onBackPressed();
    }

    /**
     * Linear scan over the list: if several songs share the ID, the last one wins; if none match,
     * the fields keep their defaults before updateSongDetails reads them.
     */
    private void setSongDetails() {
        for (int i = 0; i < arrSongsList.size(); i++) {
            if (arrSongsList.get(i).id == songsID) {
                songTitle = arrSongsList.get(i).title;
                songArtist = getSongText(arrSongsList.get(i));
                songAlbum = arrSongsList.get(i).albumName;
                songDuration = arrSongsList.get(i).duration;
                albumID = arrSongsList.get(i).albumId;
                songPath = arrSongsList.get(i).data;
            }
        }
        updateSongDetails();
    }

    /**
     * Fills the text views, loads the album art, shows duration and a zeroed elapsed time, then
     * binds the shared AudioWife player to this song and to this screen's controls.
     */
    private void updateSongDetails() {
        txtSongTitle.setText(songTitle);
        txtSongArtist.setText(songArtist);
        txtSongAlbum.setText(songAlbum);
        // The art Uri's string form goes to Glide. On failure the listener also points the image
        // view at the bundled drawable, and returning false still lets Glide apply the error
        // drawable.
        Glide.with(getApplicationContext())
                .load(getAlbumArtUri(albumID).toString())
                .placeholder(R.drawable.default_round_album_art_)
                .error(R.drawable.default_round_album_art_)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        Uri imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                "://" + getPackageName() + "/drawable/default_round_album_art");
                        cIVAlbumArt.setImageURI(imageUri);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(cIVAlbumArt);
        // Duration is stored in milliseconds and converted to whole seconds, e.g. 215000 becomes
        // 215.
        txtSongDuration.setText(makeShortTimeString(getApplicationContext(), songDuration / 1000));
        txtElapsedTime.setText("00:00");

        // A plain path such as /storage/emulated/0/Music/a.mp3 parses to a Uri with no scheme.
        Uri audioUri = Uri.parse(songPath);
        // The same singleton is paused in createRingtone and released in onBackPressed, so those
        // calls act on the player set up here.
        AudioWife.getInstance()
                .init(getApplicationContext(), audioUri)
                .setPlayView(imgPlay)
                .setPauseView(imgPause)
                .setSeekBar(seekSongProgress)
                .setRuntimeView(txtElapsedTime)
                .setTotalTimeView(txtSongDuration);

        AudioWife.getInstance().addOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        AudioWife.getInstance().addOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        AudioWife.getInstance().addOnPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    /**
     * ACTION_MANAGE_WRITE_SETTINGS exists from API 23. The package: data opens the page for this
     * app only, and FLAG_ACTIVITY_NEW_TASK is needed because it is started from an application
     * context.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void openAndroidPermissionsMenu(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Positive button opens the WRITE_SETTINGS page for this app; the negative button only closes
     * the dialog.
     */
    public void showAlertDialog(String title, String content, String okay, String cancel) {

        new MaDialog.Builder(NowPlayingActivity.this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButtonText(okay)
                .setNegativeButtonText(cancel)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .setPositiveButtonListener(new MaDialogListener() {
                    @Override
                    public void onClick() {
                        openAndroidPermissionsMenu(NowPlayingActivity.this.getApplicationContext());
                    }
                })
                .setNegativeButtonListener(new MaDialogListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .build();
    }

    /**
     * Disables StartApp's automatic interstitial and splash and releases the player before either
     * branch, so playback stops whether an ad follows or not.
     */
    @Override
    public void onBackPressed() {
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        AudioWife.getInstance().release();

        // The back count decides whether this press shows an ad, and the ad chain finishes the
        // activity; otherwise the activity simply finishes.
        if (MusicConstant.isBackCountZero()) {
            showAdMobAds();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Calls Utill.progress, then shows the AdMob interstitial if it is loaded. Otherwise it
     * requests a new one, dismisses Utill.progressDialog and falls through to Facebook. The
     * listener repeats that fallback on a load failure and, on close, reloads and finishes the
     * activity. Any exception is only printed, leaving the activity open.
     */
    private void showAdMobAds() {
        try {
            Utill.progress(this);

            AdmobAdsManager.getInstance();
            final InterstitialAd admobInterstitialAd = AdmobAdsManager.getAd();
            if (admobInterstitialAd.isLoaded()) {

                admobInterstitialAd.show();
            } else {

                AdmobAdsManager.createAd(NowPlayingActivity.this);
                Utill.progressDialog.dismiss();
                showFBInterstitialAds();
            }

            admobInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    AdmobAdsManager.createAd(NowPlayingActivity.this);
                    Utill.progressDialog.dismiss();
                    showFBInterstitialAds();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    preLoadAdMobInterstitial();
                }

                @Override
                public void onAdClicked() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the next AdMob interstitial, then finishes; overridePendingTransition has to follow
     * finish directly to apply the slide animation.
     */
    private void preLoadAdMobInterstitial() {
        AdmobAdsManager.getInstance();
        AdmobAdsManager.createAd(NowPlayingActivity.this);
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Three outcomes: a loaded, valid Facebook interstitial is shown; a loaded but invalidated
     * one, or a null or unloaded one, leads to preLoadFBInterstitial and then StartApp. The
     * listener dismisses Utill.progressDialog once the ad is shown or dismissed, and on dismissal
     * or error it reloads and finishes the activity.
     */
    private void showFBInterstitialAds() {
        try {
            FBAdsManager.getInstance();
            final com.facebook.ads.InterstitialAd FbInterstitialAd = FBAdsManager.getFBAds();
            if (FbInterstitialAd != null && FbInterstitialAd.isAdLoaded()) {
                if (FbInterstitialAd.isAdInvalidated()) {
                    preLoadFBInterstitial();
                    showStartAppAds();
                } else {
                    FbInterstitialAd.show();


                    FbInterstitialAd.setAdListener(new InterstitialAdListener() {


                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                            Log.e(TAG, "Interstitial ad displayed.");
                            Utill.progressDialog.dismiss();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            Log.e(TAG, "Interstitial ad dismissed.");
                            Utill.progressDialog.dismiss();
                            preLoadFBInterstitial();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                            Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                            preLoadFBInterstitial();
                            showStartAppAds();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                            // Interstitial ad is loaded and ready to be displayed
                            Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                            Utill.progressDialog.dismiss();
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
                }

            } else {
                preLoadFBInterstitial();
                showStartAppAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the next Facebook interstitial and finishes the activity with a slide animation;
     * callers that show StartApp afterwards do so while the activity is finishing.
     */
    private void preLoadFBInterstitial() {
        FBAdsManager.getInstance();
        FBAdsManager.createFBAds(NowPlayingActivity.this);
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Shows a StartApp ad through the application-context instance. Once the ad is hidden or fails
     * to display, the automatic interstitial and splash are disabled again, and
     * Utill.progressDialog is dismissed once the ad is displayed or not displayed.
     */
    private void showStartAppAds() {
        mStartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                StartAppAd.disableAutoInterstitial();
                StartAppAd.disableSplash();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Utill.progressDialog.dismiss();
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                StartAppAd.disableAutoInterstitial();
                StartAppAd.disableSplash();
                Utill.progressDialog.dismiss();
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
    }


}
