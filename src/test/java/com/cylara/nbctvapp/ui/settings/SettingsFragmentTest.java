package com.cylara.nbctvapp.ui.settings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/** MORE in the main menu opens the settings list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void moreOpensTheSettingsList() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        run.settle(10000);

        Activity main = run.current();
        main.findViewById(R.id.more).performClick();
        run.settle(3000);

        Fragment content = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        String tree = run.viewTree();
        assertTrue("content: " + content, content instanceof SettingsFragment);
        assertTrue(tree, tree.contains("\"" + main.getString(R.string.settings_about) + "\""));
    }
}
