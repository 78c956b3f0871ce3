package com.dratavan.freejiyocallertune.ui.activity.base;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.dratavan.freejiyocallertune.model.Song;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public String getSongText(Song song) {
        return song.artistName;
    }

    /**
     * Seconds as m:ss, or h:mm:ss from an hour up.
     */
    public static String makeShortTimeString(Context context, long secs) {
        long hours = secs / 3600;
        long mins = secs % 3600 / 60;
        secs = secs % 60;
        if (hours == 0) {
            return String.format(Locale.US, "%d:%02d", mins, secs);
        }
        return String.format(Locale.US, "%d:%02d:%02d", hours, mins, secs);
    }

    /**
     * Setting the default ringtone needs WRITE_SETTINGS, granted on its own settings screen from
     * API 23.
     */
    public boolean checkSystemWritePermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }
}
