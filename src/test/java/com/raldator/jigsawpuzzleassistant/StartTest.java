/*
 * Checks the splash screen's path to the home screen. It covers the privacy notice with its agree
 * (tvKnow) and refuse (tvRefuse) buttons, the app_version preference that records consent, the
 * OAID wait and its timeout, a failing splash ad and the permission request a remote parameter
 * turns on. Each test starts from AppDriver.reset and launches through AppDriver.launch. It then
 * moves time on with idleFor and reads the started activity with next or Robolectric's shadow,
 * always in the order launch, act, idle, check.
 */
package com.raldator.jigsawpuzzleassistant;

import static com.raldator.jigsawpuzzleassistant.AppDriver.idleFor;
import static com.raldator.jigsawpuzzleassistant.AppDriver.launch;
import static com.raldator.jigsawpuzzleassistant.AppDriver.next;
import static com.raldator.jigsawpuzzleassistant.AppDriver.tap;
import static com.raldator.jigsawpuzzleassistant.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.util.PreferenceHelper;

/** Launch, privacy consent, OAID wait, no ad, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // Runs before each test, because the tests below write to PreferenceHelper and
        // BFYConfig.params and a later test must not see those values.
        AppDriver.reset();
    }

    @Test
    public void agreeingOpensHomeAndRemembersTheVersion() {
        Activity splash = launch();
        assertNotNull("privacy notice shown", view(splash, R.id.tvKnow));
        tap(splash, R.id.tvKnow);
        // The version name is stored as soon as agree is tapped, before any idling, and is what
        // later launches compare against.
        assertEquals(AppUtils.getAppVersionName(), PreferenceHelper.getInstance().getString("app_version", ""));
        // 1500 ms of looper time is enough for the splash to start the home screen once consent is
        // given.
        idleFor(1500);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTwiceFinishes() {
        Activity splash = launch();
        tap(splash, R.id.tvRefuse);
        // The first refusal keeps the splash open and replaces the notice with a second one that
        // has its own refuse button.
        assertFalse(splash.isFinishing());
        assertNotNull("second notice shown", view(splash, R.id.tvRefuse));
        tap(splash, R.id.tvRefuse);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The "" default coming back shows that no version was stored, so the next launch shows
        // the notice again.
        assertEquals("", PreferenceHelper.getInstance().getString("app_version", ""));
    }

    @Test
    public void agreeingOnTheSecondNoticeGoesOn() {
        Activity splash = launch();
        tap(splash, R.id.tvRefuse);
        tap(splash, R.id.tvKnow);
        idleFor(1500);
        next(splash, MainActivity.class);
    }

    @Test
    public void aSecondLaunchSkipsTheNotice() {
        // A stored version equal to the current version name counts as consent already given, so
        // no notice appears.
        PreferenceHelper.getInstance().put("app_version", AppUtils.getAppVersionName());
        Activity splash = launch();
        assertNull(view(splash, R.id.tvKnow));
        idleFor(1500);
        next(splash, MainActivity.class);
    }

    @Test
    public void withoutAnOaidTheWaitTimesOutAndGoesOn() {
        PreferenceHelper.getInstance().put("app_version", AppUtils.getAppVersionName());
        // Idling first lets pending startup work run before oaidLoaded is cleared, so the splash
        // starts with the flag false.
        AppDriver.idle();
        App.getInstance().oaidLoaded = false;
        Activity splash = launch();
        // Together with the 2500 ms below, this puts the OAID timeout between 7 s and 9.5 s:
        // nothing has started at 7 s, and home has opened by 9.5 s.
        idleFor(7000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(2500);
        // On timeout the splash stores "error" under oaid_ and carries on.
        assertEquals("error", PreferenceHelper.getInstance().getString("oaid_", ""));
        next(splash, MainActivity.class);
    }

    @Test
    public void aSplashAdThatFailsStillOpensHome() {
        // Turns the splash ad on through the remote parameter; with no ad loaded, home still opens
        // within 600 ms.
        BFYConfig.params.put("isShowAd", "true");
        PreferenceHelper.getInstance().put("app_version", AppUtils.getAppVersionName());
        Activity splash = launch();
        idleFor(600);
        next(splash, MainActivity.class);
    }

    @Test
    public void permissionsAreAskedWhenTheRemoteParameterSaysSo() {
        BFYConfig.params.put("isApplyInitPermission", "true");
        Activity splash = launch();
        tap(splash, R.id.tvKnow);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The consent tap leads straight to a request for three permissions under request code
        // 1315.
        assertEquals(3, asked.length);
        assertEquals(1315, shadowOf(splash).getLastRequestedPermission().requestCode);
    }
}
