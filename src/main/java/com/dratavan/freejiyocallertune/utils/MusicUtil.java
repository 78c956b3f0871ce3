package com.dratavan.freejiyocallertune.utils;

import com.dratavan.freejiyocallertune.model.Song;

public class MusicUtil {

    /**
     * The second line of a song row: artist and album.
     */
    public static String getSongInfoString(Song song) {
        return song.artistName + " • " + song.albumName;
    }
}
