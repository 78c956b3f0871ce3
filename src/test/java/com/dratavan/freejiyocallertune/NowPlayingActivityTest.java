/*
 * Robolectric tests of NowPlayingActivity and the cutter it opens. Before each test, one song file
 * of 60 s and 6000 bytes is added to a new FakeMediaStore. openPlayer starts the player with that
 * song as id 1, which is the first id the fresh table hands out. Clicks idle the main looper so
 * that posted work runs. Ringtone results are checked through RingtoneManager and the matching
 * MediaStore row.
 */
package com.dratavan.freejiyocallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dratavan.freejiyocallertune.model.Song;
import com.dratavan.freejiyocallertune.ui.activity.NowPlayingActivity;
import com.dratavan.freejiyocallertune.ui.activity.RingdroidEditActivity;
import com.dratavan.freejiyocallertune.ui.activity.Utill;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The player: playback, Back, Set Ringtone and the ringtone cutter behind Create Ringtone.
 */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingActivityTest {

    /**
     * Holds the song files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder music = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private File songFile;

    @Before
    public void aSongOnTheDevice() throws Exception {
        // Butter Knife's click listener turns itself off after a click until a posted reset runs;
        // forcing it on keeps a state left over from the last test from swallowing clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        FakeMediaStore.register();
        // 60000 ms over a 6000-byte file, so each second of the song is 100 bytes.
        songFile = FakeMediaStore.addSong(app, music.getRoot(), "Morning", "Asha", "Dawn", 60000, 6000);
    }

    private NowPlayingActivity openPlayer() {
        ArrayList<Song> songs = new ArrayList<>();
        songs.add(new Song(1, "Morning", "Asha", "Dawn", 0, 60000, songFile.getPath()));
        // The player gets both the list and the id of the song to open; id 1 matches the row that
        // aOnTheDevice inserted.
        Intent intent = new Intent(app, NowPlayingActivity.class).putExtra("songs_id", 1).putParcelableArrayListExtra("songs_list", songs);
        return Robolectric.buildActivity(NowPlayingActivity.class, intent).setup().get();
    }

    private static String text(NowPlayingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted, such as ad callbacks or player updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void denyWriteSettings() {
        // Sets the write-settings app op to errored for this app, so the app is treated as lacking
        // WRITE_SETTINGS.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void playsPausesSeeksAndShowsTheSong() {
        NowPlayingActivity activity = openPlayer();
        assertEquals("Morning", text(activity, R.id.song_title));
        assertEquals("Asha", text(activity, R.id.song_artist));
        assertEquals("Dawn", text(activity, R.id.song_album));
        // 60000 ms is 60 s, which shows as "1:00".
        assertEquals("1:00", text(activity, R.id.song_duration));
        SeekBar seekBar = activity.findViewById(R.id.song_progress);
        // The seek bar counts in milliseconds.
        assertEquals(60000, seekBar.getMax());

        click(activity.findViewById(R.id.imgPlay));
        assertEquals(View.GONE, activity.findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgPause).getVisibility());
        // Moving the clock 5 s moves the shadow player on, and the player's updates show "0:05"
        // elapsed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0:05", text(activity, R.id.song_elapsed_time));
        assertEquals(5, seekBar.getProgress() / 1000);

        // Acts as a user drag to 30000 ms, so the elapsed time reads "0:30".
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        assertEquals("0:30", text(activity, R.id.song_elapsed_time));

        click(activity.findViewById(R.id.imgPause));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgPlay).getVisibility());
        // While paused, 5 more seconds leave the time at "0:30".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0:30", text(activity, R.id.song_elapsed_time));
    }

    @Test
    public void backReleasesThePlayerAndEveryThirdPressRunsTheAdChain() {
        int adPresses = 0;
        for (int press = 0; press < 3; press++) {
            NowPlayingActivity activity = openPlayer();
            // Clearing the shared dialog shows whether this press started the ad chain: only then
            // is it set again.
            Utill.progressDialog = null;
            click(activity.findViewById(R.id.imgBack));
            assertTrue(activity.isFinishing());
            if (Utill.progressDialog != null) {
                adPresses++;
                assertFalse(Utill.progressDialog.isShowing());
            }
            // Play does nothing after Back, so the pause button never appears.
            click(activity.findViewById(R.id.imgPlay));
            assertEquals(View.GONE, activity.findViewById(R.id.imgPause).getVisibility());
        }
        // Exactly one of three presses runs the ads.
        assertEquals(1, adPresses);
    }

    @Test
    public void setRingtoneWithoutWriteSettingsOpensTheSystemScreen() {
        denyWriteSettings();
        // The dialog asks how to set the song; its positive button chooses setting it directly.
        click(openPlayer().findViewById(R.id.btnSetRingtone));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The settings screen opens for this package alone, and the ringtone stays unset.
        assertEquals("package:com.dratavan.freejiyocallertune", settings.getDataString());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setDirectlyMakesTheSongTheDefaultRingtone() {
        click(openPlayer().findViewById(R.id.btnSetRingtone));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        // The song is copied into a JiyoMusic folder under its title, and that copy is what
        // becomes the ringtone.
        File copy = new File(Environment.getExternalStorageDirectory(), "JiyoMusic/Morning.mp3");
        assertEquals(copy.getPath(), ringtoneData(ringtone));
        assertTrue(copy.exists());
        assertEquals("Set as Ringtone Successfully.", ShadowToast.getTextOfLatestToast());

        // setting it again finds the row that is there, and the ringtone is never silent on the way
        List<Uri> ringtones = new ArrayList<>();
        // Records the ringtone after every change, so a moment where it was cleared would show up
        // as a null.
        app.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.RINGTONE), false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                ringtones.add(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
            }
        });
        // Setting id 1 again must reuse the copy's row and end on the same Uri.
        NowPlayingActivity.setRingtone(app, 1);
        assertFalse(ringtones.contains(null));
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        // an id that MediaStore doesn't know sets nothing
        NowPlayingActivity.setRingtone(app, 99);
        // Id 99 matches no row, so the earlier ringtone stays.
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    /** The file path of a MediaStore row that is marked as a ringtone. */
    private String ringtoneData(Uri uri) {
        // FakeMediaStore ignores the Uri, so the _id taken from it and the is_ringtone check in
        // the selection do the filtering; a row that was not marked fails the assertion.
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.Audio.Media._ID + "=? AND " + MediaStore.Audio.Media.IS_RINGTONE + "=1",
                new String[]{uri.getLastPathSegment()}, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    @Test
    public void createRingtoneCutsTheMarkedPartAndSetsIt() {
        NowPlayingActivity player = openPlayer();
        click(player.findViewById(R.id.imgPlay));
        click(player.findViewById(R.id.btnCreateRingtone));
        // Opening the cutter pauses playback.
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgPlay).getVisibility());
        Intent cutter = shadowOf(app).getNextStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), cutter.getComponent().getClassName());
        // The cutter gets the song's file path.
        assertEquals(songFile.getPath(), cutter.getStringExtra("FILE_PATH"));

        RingdroidEditActivity activity = Robolectric.buildActivity(RingdroidEditActivity.class, cutter).setup().get();
        EditText start = activity.findViewById(R.id.edtStart);
        EditText end = activity.findViewById(R.id.edtEnd);
        // The cut is named title_start_end in seconds.
        File cut = new File(Environment.getExternalStorageDirectory(), "JiyoMusic/Morning_10_40.mp3");

        // A start after the end is rejected with a toast.
        start.setText("40");
        end.setText("10");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals(app.getString(R.string.invalid_range), ShadowToast.getTextOfLatestToast());
        // An end of 70 s lies past the 60 s song, so nothing is set as the ringtone.
        end.setText("70");
        activity.findViewById(R.id.btnSave).performClick();
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        start.setText("10");
        end.setText("40");
        activity.findViewById(R.id.btnSave).performClick();
        // 30 of the 60 seconds of a 6000-byte file makes 3000 bytes.
        assertEquals(3000, cut.length());
        assertEquals(cut.getPath(), ringtoneData(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)));
        assertEquals("Set as Ringtone Successfully.", ShadowToast.getTextOfLatestToast());
    }
}
