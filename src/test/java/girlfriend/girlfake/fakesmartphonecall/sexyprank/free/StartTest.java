/*
 * Starts MainActivity as the launcher does and follows the first-run cookie dialog, the loading
 * screen's progress and timing, and its hand-off to the main menu fragment. Time moves on only as
 * the tests idle the main looper for set spans, so the checks depend on the loading screen's
 * delays. The last test goes back from the main menu to the exit screen and tries both of its
 * buttons.
 */
package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 1 and 7: the start, as the launcher opens MainActivity, and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsCookiesThenLoadingThenMainMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.adView));

        Dialog cookies = ShadowDialog.getLatestDialog();
        assertTrue(cookies.isShowing());
        ((AlertDialog) cookies).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // Dismissing the dialog stores isFirstRun as false, which is why the second start below
        // shows no new dialog.
        assertFalse(activity.getSharedPreferences("localPreferences", 0).getBoolean("isFirstRun", true));

        FragmentManager fm = activity.getSupportFragmentManager();
        ProgressBar bar = activity.findViewById(R.id.pb_loading);
        // At one second the bar reads 35; the loading fragment is still there at three seconds and
        // gone by 3.3 seconds.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(35, bar.getProgress());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNotNull(fm.findFragmentByTag("LoadingFragment"));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(fm.findFragmentByTag("LoadingFragment"));
        assertTrue(fm.findFragmentByTag("MainFragment").isVisible());

        int shown = ShadowDialog.getShownDialogs().size();
        // A second start reads the stored flag and shows no cookie dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void recreatingTheScreenDuringLoadingKeepsOneMainMenu() {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating one second into loading must not add a second main menu, so the back stack
        // holds one entry.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        start.recreate();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        FragmentManager fm = start.get().getSupportFragmentManager();
        assertNull(fm.findFragmentByTag("LoadingFragment"));
        assertEquals(1, fm.getBackStackEntryCount());
        assertTrue(fm.findFragmentByTag("MainFragment").isVisible());
    }

    @Test
    public void backOnTheMainMenuAsksBeforeExiting() {
        MainActivity activity = AppDriver.start();
        FragmentManager fm = activity.getSupportFragmentManager();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back shows the exit screen, with the native ad moved into its container and made
        // visible.
        assertSame(activity.findViewById(R.id.adContainer), activity.nativeAd.getParent());
        assertEquals(View.VISIBLE, activity.nativeAd.getVisibility());

        // No closes the exit screen and keeps the app open; Yes, below, finishes the activity.
        AppDriver.click(activity, R.id.btn_exit_no);
        assertNull(fm.findFragmentByTag("exitFrag"));
        assertTrue(fm.findFragmentByTag("MainFragment").isVisible());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        AppDriver.click(activity, R.id.btn_exit_yes);
        assertTrue(activity.isFinishing());
    }
}
