/*
 * Immutable record of an audio track that can be passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel handle the seven fields in the same fixed
 * order.
 */
package com.dratavan.freejiyocallertune.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio row of MediaStore; duration in ms, data is the file path.
 */
public class Song implements Parcelable {

    public final int id;
    public final String title;
    public final String artistName;
    public final String albumName;
    public final int albumId;
    public final long duration;
    public final String data;

    public Song(int id, String title, String artistName, String albumName, int albumId, long duration, String data) {
        this.id = id;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.albumId = albumId;
        this.duration = duration;
        this.data = data;
    }

    protected Song(Parcel in) {
        // Reads happen left to right in argument order, which must match writeToParcel exactly.
        // Reordering either side would swap values between fields of the same type.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readLong(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(artistName);
        dest.writeString(albumName);
        dest.writeInt(albumId);
        dest.writeLong(duration);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a Song from a parcel through this static CREATOR field, which Parcelable
     * requires by that name.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
