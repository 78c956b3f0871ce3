/*
 * Checks what the app stores at startup from the settings server, and holds the server helpers
 * that the other tests share. serve and stopServer keep one HttpServer in a static field.
 * awaitSettingsCall polls OkHttp's dispatcher until the app's settings call has finished. The test
 * then reads the stored ids and the preloaded interstitials.
 */
package com.dratavan.freejiyocallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dratavan.freejiyocallertune.adsManager.AdmobAdsManager;
import com.dratavan.freejiyocallertune.adsManager.FBAdsManager;
import com.dratavan.freejiyocallertune.ui.activity.ApiClient;
import com.dratavan.freejiyocallertune.ui.activity.Preference;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

import okhttp3.OkHttpClient;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.SettingsServer;

/**
 * Start: the Application asks the settings stand-in and stores the ids it serves.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Only one server at a time: each serve call replaces the one stored here.
     */
    private static HttpServer server;

    /** Starts the stand-in at api.base.url with the given data folder, before the app starts. */
    static void serve(Path dataDir) throws Exception {
        // The port comes from the same api.base.url the app uses, so the app reaches this server.
        server = SettingsServer.start(new URL(System.getProperty("api.base.url")).getPort(), dataDir);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        serve(Paths.get("stubs/settings/server"));
    }

    @AfterClass
    public static void stopServer() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Waits until the settings call, run on OkHttp's threads, has called back. */
    static void awaitSettingsCall() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.getApiClient().callFactory();
        // Waits at most 100 × 50 ms = 5 s. It returns at once when no call is running, and on a
        // timeout it returns without failing.
        for (int i = 0; i < 100 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void startStoresTheServedIdsAndPreloadsInterstitials() throws Exception {
        awaitSettingsCall();
        assertEquals("STANDIN_FB_INTERSTITIAL", Preference.getFb_interstitial());
        assertEquals("STANDIN_ADMOB_INTERSTITIAL", Preference.getAdmob_interstitial());
        assertEquals("STANDIN_FB_NATIVE", Preference.getFb_native());
        assertEquals("STANDIN_FB_NATIVE_BANNER", Preference.getFb_native_banner());
        // ads_click is 2 in the served data.
        assertEquals(2, Preference.getAds_click());
        assertNotNull(AdmobAdsManager.getAd());
        assertNotNull(FBAdsManager.getFBAds());
    }
}
