/*
 * Starts the app the way the launcher does and prints what the user would see. Before the class
 * runs, a local settings server is started from the stubs folder. The launch activity is then
 * found through the package manager and taken through its lifecycle. After the settings call has
 * finished and the main looper is idle, the view tree and the ad ids stored in Preference are
 * printed.
 */
package com.dratavan.freejiyocallertune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.freejiyocallertune.ui.activity.Preference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/**
 * Starts the app as its launcher does, with the settings stand-in of stubs/ running, and prints
 * the home screen and the ids that Preference holds. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @BeforeClass
    public static void startSettingsStandIn() throws Exception {
        // The server must be listening before the Application makes its settings call.
        StartTest.serve(Paths.get("stubs/settings/server"));
    }

    @AfterClass
    public static void stopSettingsStandIn() {
        StartTest.stopServer();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the launch component is not an Activity.
        Class<? extends Activity> home = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, launcher).setup().get();
        // The settings call runs on OkHttp threads, so the Preference values are only read after
        // it has called back.
        StartTest.awaitSettingsCall();
        // Runs any callbacks posted to the main thread so that the printed views are up to date.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Application: " + app.getClass().getName() + "; launcher: " + home.getName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        System.out.println("Preference: fb_interstitial=" + Preference.getFb_interstitial()
                + " admob_interstitial=" + Preference.getAdmob_interstitial()
                + " fb_native=" + Preference.getFb_native()
                + " fb_native_banner=" + Preference.getFb_native_banner()
                + " fb_banner=" + Preference.getFb_banner()
                + " ads_click=" + Preference.getAds_click());
    }

    /** One line a view: its class, id, words and whether it shows. */
    private static void print(View view, String indent) {
        // Views without an id print no id part.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Views that have no text print their content description; when both are null, nothing is
        // printed.
        CharSequence words = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        System.out.println(indent + view.getClass().getSimpleName() + id + (words == null ? "" : " \"" + words + "\"")
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // Each level of children is indented two more spaces than its parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
