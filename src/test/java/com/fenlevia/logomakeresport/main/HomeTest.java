/*
 * Exercises the home screen: splash timing, where each tile leads and what it passes on, the
 * permission dialog, the retry dialog shown when the category data cannot load, the back-button
 * dialogs and the ad preference. loadedHome waits until getServerItems holds a category name list,
 * because the poster and template intents carry values from that served data. Tests that call
 * serverUp(false) point the http proxy at a dead port. AppTest's @Before points it back before the
 * next test. Splash and dialog timing are driven by idling the main looper through 4.5 seconds of
 * virtual time.
 */
package com.fenlevia.logomakeresport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.utility.AppDialogs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeTest extends AppTest {
    /**
     * The result arrays in the permission test follow this order, so index 0 is the camera.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Waits on the category list rather than on a view, since that list is filled by the
     * background load.
     */
    static MainActivity loadedHome() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.getServerItems.getCategoryNameList() != null);
        return activity;
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call sees only what its own
     * click started, or null if nothing started.
     */
    static Intent clickAndGetStarted(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsSplashThenHomeWhoseTilesOpenTheirScreens() throws Exception {
        MainActivity activity = loadedHome();
        // The splash is still shown right after setup and is gone after 4.5 seconds of looper
        // time.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());

        Intent poster = clickAndGetStarted(activity, R.id.lay_poster);
        assertEquals(PosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("1:1", poster.getStringExtra("ratio"));
        // The poster intent carries the served categories; the first is "Gaming" with 4 images,
        // the same values LogoActivityTest passes by hand.
        assertEquals("Gaming", poster.getStringArrayExtra("CATEGORY_NAMES")[0]);
        assertEquals(4, poster.getIntArrayExtra("CATEGORY_LENGTHS")[0]);
        Intent templates = clickAndGetStarted(activity, R.id.lay_template);
        assertEquals(TemplatesActivity.class.getName(), templates.getComponent().getClassName());
        assertEquals("backgrounds", templates.getStringExtra("BACKGROUNDS_NAME"));
        assertEquals(3, templates.getIntExtra("BACKGROUNDS_LENGTH", 0));
        assertEquals(SavedRasterActivity.class.getName(), clickAndGetStarted(activity, R.id.lay_photos).getComponent().getClassName());
        assertEquals(EasyTextActivity.class.getName(), clickAndGetStarted(activity, R.id.lay_more).getComponent().getClassName());

        Intent privacy = clickAndGetStarted(activity, R.id.privacypolicy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy tile opens a view intent whose data is the privacy policy string resource.
        assertEquals(activity.getString(R.string.privacypolicy), privacy.getDataString());
    }

    @Test
    public void permissionDialogShowsWhileOneIsMissing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing grants the permissions here, so after the splash the dialog shows with its
        // settings button hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.settings).getVisibility());
        dialog.findViewById(R.id.ok).performClick();
        // OK asks for all three permissions in one request and closes the dialog.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(dialog.isShowing());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera granted and both storage permissions denied, a new dialog appears, now
        // with the settings button, which opens the app's details settings.
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, -1, -1});
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertEquals(View.VISIBLE, again.findViewById(R.id.settings).getVisibility());
        again.findViewById(R.id.settings).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // An empty result array still leads to a shown dialog.
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[0]);
        again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // Once all three are granted, returning with request code 101 shows no new dialog; the
        // latest is still the earlier one.
        activity.onActivityResult(101, 0, null);
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void connectionDialogRetriesUntilTheDataLoadsThenOpensTheEditor() throws Exception {
        serverUp(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no data loaded, the poster tile shows the ConnectionDialog instead of starting a
        // screen.
        activity.findViewById(R.id.lay_poster).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppDialogs.ConnectionDialog);

        dialog.findViewById(R.id.positive).performClick();
        // A retry that fails again shows the "Not connected" toast and keeps the same dialog up.
        waitFor(() -> "Not connected".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        serverUp(true);
        dialog.findViewById(R.id.positive).performClick();
        // Once the server is back, a retry loads the data and goes on to the poster screen, the
        // tile that opened the dialog.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PosterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The dialog's negative button finishes the home screen.
        dialog.findViewById(R.id.negative).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheAdExitDialogFiveTimesThenTheExitDialog() throws Exception {
        serverUp(false);
        // Without loaded data, back shows the plain ExitDialog; comparing classes rules out a
        // subclass such as AdExitDialog.
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        assertEquals(AppDialogs.ExitDialog.class, ShadowDialog.getLatestDialog().getClass());
        serverUp(true);

        MainActivity activity = loadedHome();
        // With data loaded, each of five presses shows an AdExitDialog, and its negative button
        // closes it without finishing.
        for (int i = 0; i < 5; i++) {
            activity.onBackPressed();
            assertTrue(ShadowDialog.getLatestDialog() instanceof AppDialogs.AdExitDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        }
        assertFalse(activity.isFinishing());
        // After those five, a new loaded home shows the plain ExitDialog on its first press and
        // the AdExitDialog on the next.
        activity = loadedHome();
        activity.onBackPressed();
        assertEquals(AppDialogs.ExitDialog.class, ShadowDialog.getLatestDialog().getClass());
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppDialogs.AdExitDialog);
        // The positive button of the AdExitDialog finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeAdsPreferenceHidesTheAdFrame() {
        // commit writes at once, so the flag is set before the activity reads it during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isAdsDisabled", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayout).getVisibility());
    }
}
