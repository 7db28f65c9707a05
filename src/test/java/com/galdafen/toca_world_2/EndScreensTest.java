/*
 * Robolectric tests for the no-connection screen java6 and the completion screen java4, checking
 * where their buttons and the back key lead. Each java6 is built from the intent the home screen
 * itself starts while offline. The restart test toggles the shared ConnectivityManager shadow to
 * show that the home screen reruns its check each time it is created.
 */
package com.galdafen.toca_world_2;

import static com.galdafen.toca_world_2.StartTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EndScreensTest {
    private static java6 noConnectionScreen() {
        StartTest.networkDown();
        Intent started = shadowOf(StartTest.launch()).getNextStartedActivity();
        return Robolectric.buildActivity(java6.class, started).setup().get();
    }

    @Test
    public void restartStartsHomeWhichChecksTheConnectionAgain() {
        ConnectivityManager cm = StartTest.connectivity();
        // Captured before noConnectionScreen clears the network, so it can later restore the
        // default connected network.
        NetworkInfo up = cm.getActiveNetworkInfo();
        java6 screen = noConnectionScreen();
        screen.findViewById(R.id.restartapp).performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertStarted(giclass1.class, restart);
        // assertEquals compares the whole flag word, so any extra or missing flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());

        giclass1 stillDown = Robolectric.buildActivity(giclass1.class, restart).setup().get();
        // Still offline, so the restarted home screen forwards to java6 again.
        assertStarted(java6.class, shadowOf(stillDown).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(up);
        giclass1 backUp = Robolectric.buildActivity(giclass1.class, restart).setup().get();
        // With the network back, the home screen starts nothing.
        assertNull(shadowOf(backUp).getNextStartedActivity());
    }

    @Test
    public void backOnNoConnectionShowsRestartAndStays() {
        java6 screen = noConnectionScreen();
        screen.onBackPressed();
        assertEquals("RESTART", ShadowToast.getTextOfLatestToast());
        // The back key only shows a RESTART toast; the screen stays open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void completionScreenLeavesForAndroidsHomeOrTheAppsHome() {
        java4 done = Robolectric.buildActivity(java4.class).setup().get();
        done.findViewById(R.id.back).performClick();
        // This button leaves the app for the launcher, with ACTION_MAIN and CATEGORY_HOME.
        Intent androidHome = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, androidHome.getAction());
        assertTrue(androidHome.hasCategory(Intent.CATEGORY_HOME));

        done.findViewById(R.id.back_to_home).performClick();
        Intent appHome = shadowOf(done).getNextStartedActivity();
        assertStarted(giclass1.class, appHome);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, appHome.getFlags());
    }
}
