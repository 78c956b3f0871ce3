/*
 * Static wrapper over one private SharedPreferences file. init must run before any getter or
 * setter, and the application's onCreate calls it first. The ads_click count is an int that
 * defaults to MusicConstant.ADS_CLICK_DEFAULT, and every setter writes with apply.
 */
package com.dratavan.freejiyocallertune.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavan.freejiyocallertune.constant.MusicConstant;

/**
 * Ad ids and settings from the settings server, kept in SharedPreferences. An id that was never
 * stored reads as "", so callers fall back to the id bundled in string resources.
 */
public class Preference {

    private static final String PREF_NAME = "ads_pref";
    /**
     * Null until init, so a call made before it throws NullPointerException.
     */
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    private static void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background. A null
        // value removes the key, so that id reads as empty again.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getFb_interstitial() {
        return getString("fb_interstitial");
    }

    public static void setFb_interstitial(String value) {
        setString("fb_interstitial", value);
    }

    public static String getFb_native() {
        return getString("fb_native");
    }

    public static void setFb_native(String value) {
        setString("fb_native", value);
    }

    public static String getFb_native_banner() {
        return getString("fb_native_banner");
    }

    public static void setFb_native_banner(String value) {
        setString("fb_native_banner", value);
    }

    public static String getFb_banner() {
        return getString("fb_banner");
    }

    public static void setFb_banner(String value) {
        setString("fb_banner", value);
    }

    public static String getAdmob_interstitial() {
        return getString("admob_interstitial");
    }

    public static void setAdmob_interstitial(String value) {
        setString("admob_interstitial", value);
    }

    public static int getAds_click() {
        // A value stored from the settings server replaces the default; a key that was never
        // stored gives 3 from ADS_CLICK_DEFAULT.
        return sharedPreferences.getInt("ads_click", MusicConstant.ADS_CLICK_DEFAULT);
    }

    public static void setAds_click(int value) {
        sharedPreferences.edit().putInt("ads_click", value).apply();
    }
}
