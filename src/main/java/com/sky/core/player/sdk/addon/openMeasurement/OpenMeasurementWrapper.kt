/*
 * Declares the Open Measurement calls the add-on makes. These are set-up with the configuration
 * and a bundled script resource, an ad start, then quartile, pause, resume, skip, buffering,
 * volume and screen-state events, and the end of the session.
 */
package com.sky.core.player.sdk.addon.openMeasurement

import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdVerificationData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.data.AdvertisingViews
import com.sky.core.player.addon.common.playout.ScreenState

/**
 * The Open Measurement session of the ad playing: the add-on reports the ad's start, progress and player events.
 */
interface OpenMeasurementWrapper {
    /**
     * Returns whether set-up succeeded. The resource is named by a separate name and extension,
     * the form ResourceReader.readFile takes.
     */
    fun initialise(configuration: OpenMeasurementConfiguration, omidResourceName: String, omidResourceExtension: String): Boolean
    fun endSession()
    /**
     * Every argument after volume may be null when the ad lacks that data.
     */
    fun trackAdStart(
        duration: Float,
        volume: Float,
        skipOffset: Long?,
        streamUrl: String?,
        adPositionType: AdPositionType?,
        advertisingViews: AdvertisingViews?,
        adVerificationList: List<AdVerificationData>?,
    )
    fun trackAdQuartile(quartile: Quartile)
    fun trackAdPause()
    fun trackAdResume()
    fun trackAdSkipped()
    fun trackAdDidStartBuffering()
    fun trackAdDidEndBuffering()
    fun trackAdVolumeChange(volume: Float)
    fun trackPlayerEventChange(screenState: ScreenState)
}
