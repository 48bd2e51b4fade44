package com.cylara.nbctvapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cylara.nbctvapp.ui.home.view.HomeFragment;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.analytics.AdvertIdHelper;
import app.config5.DeviceType;
import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The start: the launcher intent opens the splash, which loads the config from the stand-in server and opens the
 * main screen with its menu and the home page; without the config server the splash offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
// Off: with Robolectric's Conscrypt on, the app's start leaves OkHttp on the Conscrypt platform for the later tests
// of the same sandbox, whose JDK trust manager it then refuses.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SplashScreenTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    private static Intent launcherIntent() {
        Application application = RuntimeEnvironment.getApplication();
        return application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    }

    @Test
    public void withTheConfigServerDownTheSplashShowsItsRetryButton() throws Exception {
        StandInServer.stopDefault();
        AppRun run = new AppRun();
        run.start(launcherIntent());
        // the config load fails off the main thread
        run.settleUntil(() -> {
            View retry = run.current().findViewById(R.id.retryButtonSplash);
            return retry != null && retry.getVisibility() == View.VISIBLE;
        });

        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof SplashScreen);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorMessage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retryButtonSplash).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void theLauncherOpensTheMainMenuWithTheHomePage() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.start(launcherIntent());
        // the config loads off the main thread
        run.settleUntil(() -> run.current() instanceof MainActivity && ((FragmentActivity) run.current())
                .getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof HomeFragment);

        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof MainActivity);
        String tree = run.viewTree();
        for (String item : new String[] {"Home", "Shows", "Live", "Networks", "More"}) {
            assertTrue(tree, tree.contains("\"" + item + "\""));
        }
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame) instanceof HomeFragment);
    }

    @Test
    public void aFireTvWhoseUserLimitedAdTrackingIsReportedAsNotTracking() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        DeviceType.getInstance().detect(application);
        Settings.Secure.putInt(application.getContentResolver(), "limit_ad_tracking", 1);
        // the start's refresh stores the device's choice, which the analytics read back
        AdvertIdHelper.create().refreshAdvertIds(application);
        assertFalse(AdvertIdHelper.isAdTrackingEnabled(application));
        shadowOf(application.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", false);
        DeviceType.getInstance().detect(application);
    }
}
