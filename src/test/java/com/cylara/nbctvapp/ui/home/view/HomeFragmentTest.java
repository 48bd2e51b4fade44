package com.cylara.nbctvapp.ui.home.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * Home: on a first start from the launcher, CloudPath loads the stations (the stand-in geo service) and the home page
 * then loads the home page of the stand-in BFF and shows its shelves with their tiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theHomePageShowsTheShelvesOfTheBffHomePage() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        AppRun run = new AppRun();
        run.start(launcher);
        run.settle(10000);

        String tree = run.viewTree();
        for (String text : new String[] {"Latest Episodes", "The Storm", "Opening Night", "Popular Shows", "Kitchen Nights"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }
    }
}
