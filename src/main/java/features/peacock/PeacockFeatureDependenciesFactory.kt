package features.peacock

import app.playback3.PlaybackControls
import com.cylara.commonui.components.ui.peacock.PeacockFeatureDependencies
import scheduling.SchedulerProvider

/**
 * Builds the Peacock feature dependencies, so callers depend only on the interface and not on the
 * implementation class.
 */
class PeacockFeatureDependenciesFactory {
    fun create(
        dataManager: PlaybackControls,
        schedulerProvider: SchedulerProvider
    ): PeacockFeatureDependencies {
        return PeacockFeatureDependenciesImpl(dataManager, schedulerProvider)
    }
}
