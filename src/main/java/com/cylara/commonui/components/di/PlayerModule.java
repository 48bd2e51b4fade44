/*
 * Static builders for the video stack: createPlayer makes a VideoPlayerImpl, createController
 * wraps a player in a PlayerControllerFactory, and createCoordinator builds a
 * GardatixCoordinatorImpl around that controller. The factories in this package call them in that
 * dependency order.
 */
package com.cylara.commonui.components.di;

import android.content.Context;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinatorImpl;
import app.config2.EnvConfig;
import com.brilelix.uicvideoplayer.controller.ControllerMode;
import com.brilelix.uicvideoplayer.controller.PlayerControllerFactory;
import com.brilelix.uicvideoplayer.player.VideoPlayer2;
import com.brilelix.uicvideoplayer.player.VideoPlayerImpl;

public class PlayerModule {

    static VideoPlayer2 createPlayer(Context context) {
        return new VideoPlayerImpl(context);
    }

    static PlayerControllerFactory createController(VideoPlayer2 player) {
        // The controller is given the player-start observable from the CloudPathManager singleton,
        // so that singleton must be available before this runs.
        PlayerControllerFactory controllerFactory = new PlayerControllerFactory(player, CloudPathManager.getInstance().getPlayerStartObservable());
        // Each call also passes the new object to the companion's static setInstance before
        // returning it to the injector.
        PlayerControllerFactory.Companion.setInstance(controllerFactory);
        return controllerFactory;
    }

    static GardatixCoordinator createCoordinator(Context context, EnvConfig envConfig, PlayerControllerFactory controller) {
        // The callback captures the same controller and, whenever the coordinator invokes it, sets
        // that controller's mode to ControllerMode.NORMAL.
        return new GardatixCoordinatorImpl(context, envConfig.getGardatixKey(), controller, () ->
            controller.setMode(ControllerMode.NORMAL));
    }

}
