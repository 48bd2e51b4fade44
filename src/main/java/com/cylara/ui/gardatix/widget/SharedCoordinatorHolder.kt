package com.cylara.ui.gardatix.widget

import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator

/**
 * Static holder of the [GardatixCoordinator] instance shared by all [GardatixView]s.
 */
object SharedCoordinatorHolder {

    /**
     * Null until first playback or setGardatixCoordinator; not synchronized, so it is meant for the
     * main thread.
     */
    var coordinator: GardatixCoordinator? = null

}
