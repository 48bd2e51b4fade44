/*
 * Declares the dependencies the peacock feature needs: a schedule provider and playback controls.
 */
package com.cylara.commonui.components.ui.peacock

import activity.Dependencies
import app.playback3.PlaybackControls
import scheduling.Schedulers

interface PeacockFeatureDependencies : Dependencies {
    fun getScheduleProvider(): Schedulers
    fun getDataManager(): PlaybackControls
}
