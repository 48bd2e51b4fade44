/*
 * Keeps one nullable coordinator in a singleton field, initially null.
 */
package com.cylara.ui.gardatix.widget

import gardatix.coordinator.Coordinator as GardatixCoordinator

internal object CoordinatorHolder {

    var coordinator: GardatixCoordinator? = null

}
