/*
 * Checks that a new DiscoveryViewModel can be initialized without throwing once a shared
 * PlayerControllerPool is installed.
 */
package com.cylara.commonui.components.ui.discovery.viewmodel;

import android.app.Application;

import app.player.controller.PlayerControllerPool;
import io.reactivex.Observable;
import player.ExoVideoPlayerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoveryViewModelTest {

    @Test
    public void aNewViewModelInitializes() {
        // The pool is set as the companion's shared instance before the view model exists. Its
        // factory is ExoPlayer-based, and Observable.never() is a stream that emits nothing and
        // never completes.
        PlayerControllerPool.Companion.setInstance(new PlayerControllerPool(
                new ExoVideoPlayerFactory(RuntimeEnvironment.getApplication()), Observable.never()));
        // No assertion follows: the test fails only if construction or initialize throws.
        new DiscoveryViewModel().initialize();
    }
}
