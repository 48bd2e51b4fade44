/*
 * Builds a PeacockFeatureDependencies from a PlaybackControls and a Schedulers instance by
 * wrapping them in PeacockFeatureDependenciesImpl.
 */
package features.peacock

import app.playback3.PlaybackControls
import com.cylara.commonui.components.ui.peacock.PeacockFeatureDependencies
import scheduling.Schedulers

class PeacockFeatureDependenciesFactory {
    fun create(
        dataManager: PlaybackControls,
        schedulerProvider: Schedulers
    ): PeacockFeatureDependencies {
        return PeacockFeatureDependenciesImpl(dataManager, schedulerProvider)
    }
}
