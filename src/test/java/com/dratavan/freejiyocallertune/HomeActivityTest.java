/*
 * Robolectric tests of the home screen. Each test builds a fresh HomeActivity and reads the
 * activities it starts through its shadow. The Start button shows the shared progress dialog and
 * defers its work to the main looper. The rate, share and privacy buttons start view or chooser
 * intents. Back opens MoreAppsActivity, which is built from that intent and checked in turn.
 */
package com.dratavan.freejiyocallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.freejiyocallertune.ui.activity.HomeActivity;
import com.dratavan.freejiyocallertune.ui.activity.MoreAppsActivity;
import com.dratavan.freejiyocallertune.ui.activity.Utill;
import com.dratavan.freejiyocallertune.ui.fragment.SongsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Home screen and the exit screen behind its Back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new instance per test, so every test gets a newly set up activity.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final ShadowActivity home = shadowOf(activity);

    @Test
    public void startShowsProgressThenTriesBothAdsAndOpensTheSongList() {
        // Right after the click, only the dialog is up; the ad attempts and the navigation wait on
        // the main looper.
        activity.findViewById(R.id.btn_start).performClick();
        assertTrue(Utill.progressDialog.isShowing());
        assertEquals(null, home.getNextStartedActivity());

        // Running the posted work lets the ad callbacks dismiss the dialog and start the song
        // list.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Utill.progressDialog.isShowing());
        assertEquals(SongsFragment.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
        // the native ad did not load: its block and line are hidden
        assertEquals(View.GONE, activity.findViewById(R.id.llnative).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llline).getVisibility());
    }

    @Test
    public void rateShareAndPrivacyOpenTheirPages() {
        activity.findViewById(R.id.btn_rate).performClick();
        Intent rate = home.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=com.dratavan.freejiyocallertune", rate.getDataString());

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = home.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps the real intent in a chooser, and the text is read from that wrapped
        // intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("recommend you this awesome app"));

        activity.findViewById(R.id.btn_privacy).performClick();
        assertEquals("https://privacy-policy.example/home", home.getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensMoreAppsWhichListsTheBundledAppsAndHidesTheMissingAd() {
        // Back starts the exit screen instead of closing the app.
        activity.onBackPressed();
        Intent moreApps = home.getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), moreApps.getComponent().getClassName());

        MoreAppsActivity exit = Robolectric.buildActivity(MoreAppsActivity.class, moreApps).setup().get();
        // Lets the list lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = (LinearLayout) ((RecyclerView) exit.findViewById(R.id.rvMoreApps)).getChildAt(0);
        // Three bundled apps; the second row is checked by name and then tapped.
        assertEquals(3, rows.getChildCount());
        assertEquals("Music Player", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_app_name)).getText().toString());

        rows.getChildAt(1).performClick();
        Intent open = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/music-player", open.getDataString());
        // Both ad blocks end up hidden because no ad was loaded.
        assertEquals(View.GONE, exit.findViewById(R.id.llStartAppAds).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.llnative).getVisibility());
    }
}
