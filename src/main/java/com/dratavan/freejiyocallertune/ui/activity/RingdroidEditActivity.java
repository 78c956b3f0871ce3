/*
 * The user types start and end marks in whole seconds for the file passed in the FILE_PATH extra.
 * The matching byte range is copied into a new file, which is registered in MediaStore as a
 * ringtone and made the default. The duration is read once from the file's metadata in onCreate;
 * it bounds the marks and scales seconds to byte offsets.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dratavan.freejiyocallertune.R;
import com.dratavan.freejiyocallertune.ui.activity.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Ringtone cutter: the part of the song at FILE_PATH between a start and an end mark (seconds) is
 * written as a new file in JiyoMusic and set as the default ringtone.
 */
public class RingdroidEditActivity extends BaseActivity {

    private final String TAG = RingdroidEditActivity.class.getSimpleName();
    private String mFilePath;
    private long mDurationSecs;
    private EditText edtStart, edtEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringdroid_edit);
        mFilePath = getIntent().getStringExtra("FILE_PATH");
        // Truncated to whole seconds, so 125900 ms gives 125.
        mDurationSecs = readDurationMs() / 1000;

        TextView txtFileName = findViewById(R.id.txtFileName);
        txtFileName.setText(new File(mFilePath).getName() + " (" + makeShortTimeString(this, mDurationSecs) + ")");
        edtStart = findViewById(R.id.edtStart);
        edtEnd = findViewById(R.id.edtEnd);
        Button btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRingtone();
            }
        });
    }

    private long readDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mFilePath);
            // A missing duration makes parseLong fail on null, and an unreadable file makes
            // setDataSource throw; both cases return 0.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            Log.e(TAG, "no duration for " + mFilePath, e);
            return 0;
        } finally {
            // Released in finally so the retriever is freed on both the success path and the error
            // path.
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    private static long readSeconds(EditText editText) {
        try {
            // Blank or non-numeric input returns -1, which the range check rejects.
            return Long.parseLong(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void saveRingtone() {
        long start = readSeconds(edtStart);
        long end = readSeconds(edtEnd);
        // Needs 0 <= start < end <= duration. A zero duration rejects every range, so the
        // divisions below never divide by zero.
        if (start < 0 || end <= start || end > mDurationSecs) {
            Toast.makeText(this, R.string.invalid_range, Toast.LENGTH_SHORT).show();
            return;
        }

        // The song's bytes are cut in proportion to the marks.
        File source = new File(mFilePath);
        // For a 6000000-byte, 300 s file marked 30 to 60, from is 600000 and to is 1200000, so
        // 600000 bytes are copied.
        long from = source.length() * start / mDurationSecs;
        long to = source.length() * end / mDurationSecs;
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // A file named song.mp3 cut from 30 to 60 becomes song_30_60.mp3, and a name without a dot
        // just gets the suffix.
        String cutName = (dot < 0 ? name : name.substring(0, dot)) + "_" + start + "_" + end + (dot < 0 ? "" : name.substring(dot));
        File ringtoneFile = new File(Environment.getExternalStorageDirectory() + File.separator + "JiyoMusic" + File.separator + cutName);
        // Creates JiyoMusic when it is missing and leaves an existing folder as it is.
        ringtoneFile.getParentFile().mkdirs();
        try (RandomAccessFile in = new RandomAccessFile(source, "r");
             FileOutputStream out = new FileOutputStream(ringtoneFile)) {
            // The whole part is held in memory and written in one call.
            byte[] part = new byte[(int) (to - from)];
            in.seek(from);
            in.readFully(part);
            out.write(part);
        } catch (IOException e) {
            Log.e(TAG, "cannot cut " + mFilePath, e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            // On failure no MediaStore row is added and the screen stays open.
            return;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, cutName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
        // Marks the row as a ringtone rather than as music.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // The content URI is chosen from the file path, so internal and external storage each map
        // to their own audio table.
        Uri newUri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath()), values);
        if (newUri == null) {
            Toast.makeText(this, "May your device not supported this features!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only with a valid row, which becomes the phone's default ringtone before the
        // screen closes.
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
        Toast.makeText(this, "Set as Ringtone Successfully.", Toast.LENGTH_SHORT).show();
        finish();
    }
}
