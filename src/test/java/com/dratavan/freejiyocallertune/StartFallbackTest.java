/*
 * Serves a settings reply whose ads_click is the text "often", then checks what Preference kept.
 * The reply lies in a temporary data folder, in a file named after the package. The server starts
 * before the class runs, through StartTest's helpers, and is stopped after it.
 */
package com.dratavan.freejiyocallertune;

import static org.junit.Assert.assertEquals;

import com.dratavan.freejiyocallertune.constant.MusicConstant;
import com.dratavan.freejiyocallertune.ui.activity.Preference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Start with a reply whose ads_click is no number: the ids are stored, ads_click keeps its default.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFallbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Path dataDir = Files.createTempDirectory("settings");
        Files.writeString(dataDir.resolve("com.dratavan.freejiyocallertune.json"),
                "{\"package\": {\"ads_click\": \"often\", \"facebook_interstitial_id\": \"FB_ID\"}}");
        StartTest.serve(dataDir);
    }

    @AfterClass
    public static void stopServer() {
        StartTest.stopServer();
    }

    @Test
    public void nonNumericAdsClickKeepsTheDefaultAndMissingIdsReadEmpty() throws Exception {
        StartTest.awaitSettingsCall();
        assertEquals("FB_ID", Preference.getFb_interstitial());
        // The text cannot be read as a number, so ads_click keeps MusicConstant's default.
        assertEquals(MusicConstant.ADS_CLICK_DEFAULT, Preference.getAds_click());
        // An id that is missing from the reply reads as an empty string.
        assertEquals("", Preference.getAdmob_interstitial());
    }
}
