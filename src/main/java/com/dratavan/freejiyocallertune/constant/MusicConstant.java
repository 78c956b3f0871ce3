package com.dratavan.freejiyocallertune.constant;

import com.dratavan.freejiyocallertune.ui.activity.Preference;

/**
 * Counts back presses on the player: every ads_click-th press shows an ad.
 */
public class MusicConstant {

    /** Used while the settings server has given no numeric ads_click. */
    public static final int ADS_CLICK_DEFAULT = 3;

    private static int backCount = 0;

    /**
     * Counts this press; true when it reaches ads_click, and the count starts again.
     */
    public static boolean isBackCountZero() {
        backCount++;
        if (backCount >= Preference.getAds_click()) {
            backCount = 0;
            return true;
        }
        return false;
    }
}
