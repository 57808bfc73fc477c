/*
 * Robolectric tests of the launcher splash screen: each test starts it from the package's launch
 * intent, then checks the remote-config values read at launch, the hand-off to PlayActivity after
 * the splash delay, and the app-open ad path. The @Before method clears the static singletons
 * (AdManager.instance, AppOpenManager.isShowing and AppRegistry's instance) because Robolectric
 * runs every test in the same JVM, so state left by one test would otherwise reach the next. The
 * app-open tests create an AppOpenManager before launch so that the launch loads its ad. They then
 * stop and restart the activity through its controller, which brings the app back to the
 * foreground, where the ad shows.
 */
package com.garmelor.reversi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.ads.AppOpenLoadCallback;
import app.ads.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import app.ui.handlers.SplashRunnable;
import core.AppRegistry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() throws Exception {
        AdManager.instance = null;
        AppOpenManager.isShowing = false;
        // AppRegistry's instance field is private, so it is cleared by reflection; the null target
        // in set() is what a static field takes.
        Field registry = AppRegistry.class.getDeclaredField("instance");
        registry.setAccessible(true);
        registry.set(null, null);
    }

    // The manifest's launcher, started as Android starts it, with an extra for the next screen.
    private ActivityController<SplashScreenActivity> launch() {
        // The check below makes sure the manifest's launcher is this activity; setup() then takes
        // it through create, start and resume.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("from", "launcher");
        return Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
    }

    /**
     * Shared check for the hand-off: the next started activity is PlayActivity, it still carries
     * the "from" extra given at launch, and the splash is finishing.
     */
    private void assertPlayOpenedFrom(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("launcher", next.getStringExtra("from"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchReadsXmlDefaultsAndTheEmptyFetchLeavesThem() {
        launch();
        // Idling runs the tasks the launch posted to the main looper before the config is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        AdManager ads = AdManager.getInstance(app);
        RemoteConfig config = ads.remoteConfig;
        // PlayerStore kind 7 activated what the fetch brought: no values
        assertEquals(0, config.parameterHandler.activeCache.peek().values.length());
        // The active cache holds an empty value set and the fetched cache holds nothing, so the
        // lookups below fall back to the XML defaults: a known key gives its default, and an
        // unknown key gives an empty string plus a warning under the FirebaseRemoteConfig tag that
        // names the key.
        assertNull(config.fetchHandler.fetchedCache.peek());
        assertEquals("Banner", ads.getRemoteString("Reversi_Play_Ad_Format"));
        assertEquals("30", ads.getRemoteString("Reversi_Finish_Interstitial_DisplayRate"));
        assertEquals("", ads.getRemoteString("Reversi_Unknown"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream()
                .anyMatch(l -> l.type == Log.WARN && l.msg.contains("'Reversi_Unknown'")));
    }

    @Test
    public void afterTheDelayThePlayScreenOpensWithTheLaunchExtras() {
        SplashScreenActivity splash = launch().get();
        // 1.5 s on one path, 2.5 s on the app-open path (its ad only shows on the next start)
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertPlayOpenedFrom(splash);
    }

    @Test
    public void appOpenAdLoadsOnStartShowsOnNextStartAndItsDismissalMovesOn() {
        // Made before launch so that starting the splash loads an ad; right after launch the ad
        // exists and nothing has been started yet.
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<SplashScreenActivity> controller = launch();
        SplashScreenActivity splash = controller.get();
        assertNotNull(manager.appOpenAd);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Pause, stop and restart bring the app back to the foreground, which shows the loaded ad
        // and sets the static isShowing flag.
        controller.pause().stop().restart();
        assertTrue(AppOpenManager.isShowing);
        // the splash delay (mode 0) does not move on under the ad
        new SplashRunnable(splash, 0).run();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Idling lets the ad's dismissal run: it clears isShowing and opens the play screen, which
        // the splash delay above did not.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowing);
        assertPlayOpenedFrom(splash);
    }

    @Test
    public void appOpenAdThatFailsToShowStillMovesOn() {
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<SplashScreenActivity> controller = launch();
        SplashScreenActivity splash = controller.get();
        // shown once already, so showing it again fails
        manager.appOpenAd.show(splash);
        // On restart the second show fails; idling then clears isShowing and the flow still moves
        // on to the play screen.
        controller.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowing);
        assertPlayOpenedFrom(splash);
    }

    @Test
    public void failedAppOpenLoadLetsTheNextLoadRequestAgain() {
        // loadAd keeps its callback in loadCallback; after that callback hears a failure, the next
        // loadAd makes a new callback, so a new request goes out.
        AppOpenManager manager = new AppOpenManager(app);
        manager.loadAd();
        AppOpenLoadCallback failed = manager.loadCallback;
        failed.onAdFailedToLoad(new LoadAdError("No fill"));
        manager.loadAd();
        assertNotSame(failed, manager.loadCallback);
    }
}
