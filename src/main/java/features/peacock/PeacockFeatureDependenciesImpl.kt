/*
 * Implements PeacockFeatureDependencies by returning the playback controls and scheduler provider
 * it was built with, unchanged on every call.
 */
package features.peacock

import app.playback3.PlaybackControls
import com.cylara.commonui.components.ui.peacock.PeacockFeatureDependencies
import scheduling.Schedulers

class PeacockFeatureDependenciesImpl(
    private val dataManager: PlaybackControls,
    private val schedulerProvider: Schedulers
) : PeacockFeatureDependencies {
    override fun getScheduleProvider(): Schedulers = schedulerProvider
    override fun getDataManager(): PlaybackControls = dataManager
}
