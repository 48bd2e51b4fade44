package com.cylara.nbctvapp.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.launchdarkly.sdk.android.LocalFlagStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/** With the app-unavailable flag set, the splash opens the app-unavailable modal instead of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DarkModalScreenTest {

    /**
     * Runs after each test: it stops the default server and clears the flag property, so later
     * tests in the same JVM don't start with the app unavailable.
     */
    @After
    public void stopServer() {
        StandInServer.stopDefault();
        System.clearProperty(LocalFlagStore.PROPERTY);
    }

    @Test
    public void theSplashOpensTheAppUnavailableModalWhenTheFlagSaysSo() throws Exception {
        StandInServer.startDefault();
        JsonObject unavailable = new JsonObject();
        unavailable.addProperty("Header", "Down for maintenance");
        unavailable.addProperty("Copy Line 1", "Please come back later.");
        JsonObject flags = new JsonObject();
        flags.add("app-unavailable", unavailable);
        // The property is set before startApp, so the flags are already in place when the start
        // runs.
        System.setProperty(LocalFlagStore.PROPERTY, flags.toString());

        AppRun run = new AppRun();
        run.startApp();

        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof DarkModalScreen);
        String tree = run.viewTree();
        // The quotes make the match the whole quoted text in the tree dump, not part of a longer
        // label.
        assertTrue(tree, tree.contains("\"Down for maintenance\""));
        assertTrue(tree, tree.contains("\"Please come back later.\""));
    }
}
