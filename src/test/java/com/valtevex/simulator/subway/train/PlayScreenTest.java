/*
 * Checks the start screen that the manifest's launcher entry opens: it must show Play, Exit and a
 * single banner, Play must fire an intent for the train screen, and Exit and the Back key must
 * finish it. Its static helpers for launching, checking visibility and checking key handling are
 * also used by the train screen's tests.
 */
package com.valtevex.simulator.subway.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

    /** Starts the app as the system does: the manifest's launcher entry, built and shown. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved by name from the intent's component, so no test hard-codes which
        // activity the manifest marks as the launcher.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity from creation through to resumed and visible, so its views
        // are laid out before assertShown measures them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void assertShown(Activity activity, int... ids) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            // A view passes only if it and all its ancestors are visible and layout gave it a
            // nonzero width and height.
            assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    static void assertKeys(Activity activity) {
        // Volume up must leave the activity running, so that only the Back press after it can
        // account for the finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchShowsPlayExitAndBanner() throws Exception {
        Activity start = launch();
        assertTrue(start instanceof playScreen);
        assertShown(start, R.id.playid, R.id.exitid);
        ViewGroup admob = start.findViewById(R.id.admob);
        // The banner container must hold exactly one child, and that child must be an AdView.
        assertTrue(admob.getChildCount() == 1 && admob.getChildAt(0) instanceof AdView);
    }

    @Test
    public void playStartsTrainScreen() throws Exception {
        Activity start = launch();
        start.findViewById(R.id.playid).performClick();
        Intent started = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Play opens the train screen without finishing the start screen.
        assertFalse(start.isFinishing());
    }

    @Test
    public void exitFinishes() throws Exception {
        Activity start = launch();
        start.findViewById(R.id.exitid).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void backKeyFinishesOtherKeysPassOn() throws Exception {
        assertKeys(launch());
    }
}
