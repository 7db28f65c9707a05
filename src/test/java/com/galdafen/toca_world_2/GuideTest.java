/*
 * Robolectric tests for the guide java3, opened the way the home button opens it. The Unity
 * Mediation classes under stubs log under the tag UnityMediation and post their callbacks to the
 * main looper. So these tests count ad loads from the log and idle the looper to let a load or a
 * page change happen.
 */
package com.galdafen.toca_world_2;

import static com.galdafen.toca_world_2.StartTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * Web store page that the rate button falls back to when nothing can open the market link.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.galdafen.toca_world_2";

    /** The guide as the home screen's button starts it, not yet created. */
    private static ActivityController<java3> openGuide() {
        giclass1 home = StartTest.launch();
        home.findViewById(R.id.start).performClick();
        // The guide gets the exact intent that the home button started.
        return Robolectric.buildActivity(java3.class, shadowOf(home).getNextStartedActivity());
    }

    private static String text(java3 guide, int id) {
        return ((TextView) guide.findViewById(id)).getText().toString();
    }

    private static void pressPlusOne(java3 guide) {
        guide.findViewById(R.id.skip).performClick();
        // 40 ms is the delay between a press and the page change: the plus-one test sees the old
        // page still shown at 39 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    }

    private static long adLoads() {
        // The stub logs "load" plus the ad unit id, so this counts loads of that unit.
        return ShadowLog.getLogsForTag("UnityMediation").stream().filter(l -> l.msg.equals("load Interstitial_Android")).count();
    }

    @Test
    public void opensOnFirstPageAndEnablesPlusOneOnceTheAdLoads() {
        // The test expects the posted load callback to be still pending after create, hence
        // LOADING and a disabled button until idle() runs it.
        java3 guide = openGuide().create().get();
        // Index 0 means initialisation is logged before the first load; the stub logs "initialize"
        // plus the configured game id.
        assertEquals("initialize 4878803", ShadowLog.getLogsForTag("UnityMediation").get(0).msg);
        assertTrue((guide.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("COLLECT 20 POINTS TO G-E-T TOCABOCA", text(guide, R.id.text));
        assertEquals("PRESS +1", text(guide, R.id.bottom_text));
        ImageView image = guide.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(R.drawable.bg1, shadowOf(image.getDrawable()).getCreatedFromResId());
        Button skip = guide.findViewById(R.id.skip);
        assertEquals("LOADING", skip.getText().toString());
        assertFalse(skip.isEnabled());
        assertEquals(1, adLoads());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+1", skip.getText().toString());
        assertTrue(skip.isEnabled());
        assertEquals(Color.WHITE, ((ColorDrawable) skip.getBackground()).getColor());
    }

    @Test
    public void plusOneShowsTheAdThenEachPageInTurnAndCompletesAfterTheLast() {
        java3 guide = openGuide().setup().get();
        guide.findViewById(R.id.skip).performClick();
        // A dialog shows at once on the press and is gone by the time the next page appears.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(39));
        assertEquals("PRESS +1", text(guide, R.id.bottom_text));

        // The 40th millisecond brings page 1/20 with no image, and a second ad load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(text(guide, R.id.text).startsWith("MOD: "));
        assertEquals("1/20", text(guide, R.id.bottom_text));
        assertEquals(View.GONE, guide.findViewById(R.id.image).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, adLoads());

        // Twenty more presses reach the From A-D-S page, which shows bg2.
        for (int page = 1; page < 21; page++) pressPlusOne(guide);
        assertEquals("From A-D-S", text(guide, R.id.bottom_text));
        assertEquals(R.drawable.bg2, shadowOf(((ImageView) guide.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        // Twenty-four more presses still stay in the guide; the next one, the 46th press in all,
        // starts java4 and finishes the guide.
        for (int page = 21; page < 45; page++) pressPlusOne(guide);
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
        pressPlusOne(guide);
        assertStarted(java4.class, shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backClosesTheGuide() {
        java3 guide = openGuide().setup().get();
        guide.findViewById(R.id.back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void rateOpensTheMarketOrElseTheStorePage() {
        java3 guide = openGuide().setup().get();
        guide.findViewById(R.id.rate).performClick();
        Intent market = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.galdafen.toca_world_2"), market.getData());

        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        // With activity checking on, an intent that no activity resolves throws; only the store
        // URL is registered, so the market intent fails and the guide falls back to STORE.
        shadowOf(app).checkActivities(true);
        guide.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse(STORE), shadowOf(guide).getNextStartedActivity().getData());
    }

    @Test
    public void noConnectionOpensTheNoConnectionScreenOnOpeningAndOnPlusOne() {
        ActivityController<java3> opening = openGuide();
        // The controller was built while online, so the home screen's own check passed; going
        // offline before setup makes only the guide's check fail.
        StartTest.networkDown();
        java3 guide = opening.setup().get();
        assertStarted(java6.class, shadowOf(guide).getNextStartedActivity());
        // There is exactly one java6 start on opening.
        assertNull(shadowOf(guide).getNextStartedActivity());

        guide.findViewById(R.id.skip).performClick();
        // Pressing +1 while offline also opens java6.
        assertStarted(java6.class, shadowOf(guide).getNextStartedActivity());
    }
}
