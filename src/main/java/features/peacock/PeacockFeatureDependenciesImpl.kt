package features.peacock

import app.playback3.PlaybackControls
import com.cylara.commonui.components.ui.peacock.PeacockFeatureDependencies
import scheduling.SchedulerProvider

/**
 * Holds the playback controls and scheduler provider that the Peacock feature takes as its
 * dependencies.
 */
class PeacockFeatureDependenciesImpl(
    override val dataManager: PlaybackControls,
    override val schedulerProvider: SchedulerProvider
) : PeacockFeatureDependencies
