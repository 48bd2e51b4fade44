package com.cylara.ui.gardatix.widget

import gardatix.coordinator.Coordinator as GardatixCoordinator

/**
 * Static holder of the [GardatixCoordinator] instance shared by all [GardatixView]s.
 */
object SharedCoordinatorHolder {

    /**
     * Null until first playback or setGardatixCoordinator; not synchronized, so it is meant for the
     * main thread.
     */
    var coordinator: GardatixCoordinator? = null

    fun get(): GardatixCoordinator? = coordinator

    fun set(coordinator: GardatixCoordinator?) {
        this.coordinator = coordinator
    }

}
