/*
 * Robolectric tests for app start, plus helpers that the other test classes share. launch resolves
 * the launcher intent through the package manager and drives giclass1 through setup. connectivity
 * and networkDown act on the application's ConnectivityManager shadow, so a network change made
 * before an activity is built is what that activity's check sees.
 */
package com.galdafen.toca_world_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Starts the activity that the launcher starts for the app's package: the app's start. */
    static giclass1 launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails unless the manifest makes giclass1 the launcher activity; with no launch
        // intent at all, getComponent on null throws.
        assertEquals(giclass1.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(giclass1.class, launch).setup().get();
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static void networkDown() {
        // A null active network is the offline case that giclass1 checks first.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    static void assertStarted(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    @Test
    public void launcherOpensHomeWhoseButtonOpensGuide() {
        giclass1 home = launch();
        // Robolectric's default network is connected, so the home screen starts nothing on its
        // own.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.start).performClick();
        assertStarted(java3.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeWithDisconnectedNetworkOpensNoConnectionScreen() {
        // A network that exists but is DISCONNECTED, the check's other offline branch.
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertStarted(java6.class, shadowOf(launch()).getNextStartedActivity());
    }
}
