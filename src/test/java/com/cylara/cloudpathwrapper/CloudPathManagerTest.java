/*
 * Checks that a newly built CloudPathManager, asked for its video player with no initialization of
 * the manager, makes the app restart its process. The check is that the next activity started is
 * ProcessPhoenix's PhoenixActivity.
 */
package com.cylara.cloudpathwrapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import analytics3.AppPrefs;
import app.config2.EnvConfig;
import com.jakewharton.processphoenix.PhoenixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudPathManagerTest {

    @Test
    public void aPlayerAskedForBeforeInitRestartsTheProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // Only EnvConfig's context and AppPrefs are prepared, and nothing sets up the manager
        // itself before getVideoPlayer is called.
        EnvConfig.getInstance().setContext(app);
        AppPrefs.init(app);

        new CloudPathManager().getVideoPlayer();

        // The shadow application records started activities instead of launching them, so the
        // restart shows up as the component class name of the next started intent.
        assertEquals(PhoenixActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
