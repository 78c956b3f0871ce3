/*
 * Robolectric tests of the song list. Before each test, two songs are added to a fresh
 * FakeMediaStore. One test grants the audio permission up front and checks the rows and the intent
 * that a tap sends to the player. The other starts without the grant, checks the permission
 * request, and then feeds a grant back to see the list load.
 */
package com.dratavan.freejiyocallertune;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.freejiyocallertune.model.Song;
import com.dratavan.freejiyocallertune.ui.activity.NowPlayingActivity;
import com.dratavan.freejiyocallertune.ui.fragment.SongsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Song list: MediaStore's songs in rows, and a tap that reaches the player.
 */
@RunWith(RobolectricTestRunner.class)
public class SongsFragmentTest {

    @Rule
    public TemporaryFolder music = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void twoSongsOnTheDevice() throws Exception {
        FakeMediaStore.register();
        // 185000 ms is 3:05, and that value is checked again in the intent sent to the player.
        FakeMediaStore.addSong(app, music.getRoot(), "Morning", "Asha", "Dawn", 185000, 1000);
        FakeMediaStore.addSong(app, music.getRoot(), "Evening", "Kishore", "Dusk", 200000, 1000);
    }

    private static LinearLayout rows(SongsFragment activity) {
        // The tests take the list's first child as the layout whose children are the song rows.
        return (LinearLayout) ((RecyclerView) activity.findViewById(R.id.rvSongs)).getChildAt(0);
    }

    @Test
    public void listsTheSongsAndATapOpensThePlayerWithTheSong() {
        // The permission storagePermission() picks on the SDK these tests run on, as the request
        // checked in the second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        SongsFragment activity = Robolectric.buildActivity(SongsFragment.class).setup().get();

        LinearLayout rows = rows(activity);
        assertEquals(2, rows.getChildCount());
        // Rows are sorted by title, so "Evening" comes before "Morning".
        assertEquals("Evening", ((TextView) rows.getChildAt(0).findViewById(R.id.txtSongName)).getText().toString());
        // The second line joins artist and album with a bullet.
        assertEquals("Kishore • Dusk", ((TextView) rows.getChildAt(0).findViewById(R.id.txtAlbumName)).getText().toString());

        // Taps the second row, which is "Morning".
        rows.getChildAt(1).findViewById(R.id.rlSongItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(NowPlayingActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the whole list, and songs_id is the id of the tapped song within it.
        ArrayList<Song> songs = player.getParcelableArrayListExtra("songs_list");
        Song tapped = songs.get(1);
        assertEquals(tapped.id, player.getIntExtra("songs_id", -1));
        assertEquals("Morning", tapped.title);
        assertEquals(185000, tapped.duration);
    }

    @Test
    public void withoutPermissionItAsksAndLoadsOnceGranted() {
        // No permission is granted here, so setup asks for it and loads nothing.
        SongsFragment activity = Robolectric.buildActivity(SongsFragment.class).setup().get();
        assertEquals(0, rows(activity).getChildCount());
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Request code 1 and a grant make onRequestPermissionsResult load both songs.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, rows(activity).getChildCount());
    }
}
