/*
 * A ContentProvider registered under MediaStore's authority, so that app code querying MediaStore
 * reads a SQLite table held in memory. The ContentResolver passes each query, insert, update and
 * delete to that one audio table whatever the Uri is. Selections alone filter the rows. addSong
 * writes a file, inserts its row, and tells Robolectric's media player and metadata shadows its
 * length, so the player can open the file.
 */
package com.dratavan.freejiyocallertune;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Plays the device's MediaStore in tests: one in-memory audio table behind authority "media".
 */
public class FakeMediaStore extends ContentProvider {

    /**
     * In-memory database, created anew each time Robolectric creates the provider, so every
     * register() starts with an empty table.
     */
    private SQLiteDatabase db;

    public static void register() {
        // Robolectric creates the provider, calls onCreate, and maps the authority to it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A song file of `bytes` bytes and `ms` length, its MediaStore row, and media the player can open. */
    public static File addSong(Context context, File dir, String title, String artist, String album, int ms, int bytes) throws IOException {
        // The file is named after the title, so two songs with the same title in one folder would
        // hit the UNIQUE _data column.
        File file = new File(dir, title + ".mp3");
        // The contents are zero bytes; only the length matters, for example to the size of a cut.
        Files.write(file.toPath(), new byte[bytes]);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getPath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.DURATION, ms);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        // AUTOINCREMENT ids start at 1, so the first song added after register() gets id 1.
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // MediaInfo takes the duration in ms and a preparation delay of 0, so the player is
        // prepared at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(file.getPath())), new ShadowMediaPlayer.MediaInfo(ms, 0));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // is_ringtone defaults to 0, so a row only counts as a ringtone once an update sets it.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, title TEXT, artist TEXT,"
                + " album TEXT, album_id INTEGER DEFAULT 0, duration INTEGER, mime_type TEXT, _size INTEGER,"
                + " is_music INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER, is_alarm INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The Uri is ignored: a query on a single row's Uri returns the whole table unless the
        // selection narrows it.
        return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("audio", null, values);
        // insert returns -1 on a conflict such as a duplicate _data, and that is passed on as a
        // null Uri.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("audio", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("audio", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
