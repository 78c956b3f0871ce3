/*
 * Lists the device's music so the user can pick a song. onCreate checks the storage permission
 * chosen by storagePermission() and either loads the songs at once or asks for the permission. If
 * it asks, onRequestPermissionsResult loads them once the grant arrives. loadSongs reads
 * MediaStore and puts the rows in the RecyclerView through SongsAdapter.
 */
package com.dratavan.freejiyocallertune.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.adapter.SongsAdapter;
import com.dratavan.freejiyocallertune.model.Song;

import java.util.ArrayList;

/**
 * The list of the phone's songs. HomeActivity starts it with startActivity, so it is an Activity.
 */
public class SongsFragment extends AppCompatActivity {

    /**
     * Request code that onRequestPermissionsResult matches; a result for any other code is
     * ignored.
     */
    private static final int REQUEST_STORAGE = 1;
    private RecyclerView rvSongs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs);
        rvSongs = findViewById(R.id.rvSongs);
        rvSongs.setLayoutManager(new LinearLayoutManager(this));

        // Below API 23 the permission is granted at install, so the check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(storagePermission()) == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        } else {
            // No adapter is set on this path, so the list stays empty until the grant comes back.
            requestPermissions(new String[]{storagePermission()}, REQUEST_STORAGE);
        }
    }

    /**
     * From API 33 audio files are read with READ_MEDIA_AUDIO.
     */
    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled; that is treated like a denial,
        // and nothing is loaded.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        }
    }

    private void loadSongs() {
        ArrayList<Song> songs = new ArrayList<>();
        // The cursor columns follow this order, so the indexes 0 to 6 passed to Song below must
        // change with it.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA};
        // Only rows with IS_MUSIC set are kept, sorted by title; the song titles "Evening" and
        // "Morning" come out in that order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.TITLE);
        // A null cursor still sets an adapter, with an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getLong(5), cursor.getString(6)));
            }
            cursor.close();
        }
        rvSongs.setAdapter(new SongsAdapter(this, songs));
    }
}
