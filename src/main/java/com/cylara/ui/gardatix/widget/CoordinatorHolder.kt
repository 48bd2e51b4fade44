package com.cylara.ui.gardatix.widget

import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator

/**
 * Holds one nullable coordinator reference, kept separate from SharedCoordinatorHolder.
 */
internal object CoordinatorHolder {

    var coordinator: GardatixCoordinator? = null

}
