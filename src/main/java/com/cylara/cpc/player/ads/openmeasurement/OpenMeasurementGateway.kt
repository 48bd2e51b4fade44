package com.cylara.cpc.player.ads.openmeasurement

import com.cylara.cpc.player.ads.AdVerification

/**
 * Abstraction layer around the Open Measurement library to be used by the visual player.
 */
interface OpenMeasurementGateway {

    /**
     * Initialize the Open Measurement library.
     */
    fun initialize()

    /**
     * Create a new Ad session to measure one ad element.
     *
     * @param partnerName The name of ad partner.
     * @param contentUrl The URL for video content associated with the ad.
     * @param adVerifications Ad verification parameters
     */
    fun createAdSession(
        partnerName: String,
        contentUrl: String,
        adVerifications: List<AdVerification>
    ): String?

    /**
     * Ends the session opened by createAdSession.
     */
    fun finishAdSession()

    /**
     * skipOffset is reported when the ad has loaded, before start.
     */
    fun loaded(
        skipOffset: Float
    )

    /**
     * duration and volume describe the ad being started.
     */
    fun start(
        duration: Float,
        volume: Float
    )

    fun impressionOccurred()

    /**
     * firstQuartile, midpoint and thirdQuartile each report a playback progress point.
     */
    fun firstQuartile()

    fun midpoint()

    fun thirdQuartile()

    fun complete()

    fun pause()

    fun resume()

    fun bufferStart()

    fun bufferFinish()

    fun skipped()

    /**
     * Reports the new player volume.
     */
    fun volumeChange(
        volume: Float
    )

    fun playerStateChange(
        state: PlayerState
    )

    /**
     * Views passed here are registered as friendly obstructions of the ad.
     */
    fun attachFriendlyObstructions(
        obstructions: List<Any>
    )

    fun adUserInteraction(
        interaction: UserInteraction
    )

    enum class UserInteraction {

        CLICK,
        INVITATION_ACCEPTED
    }

    /**
     * Values reported through playerStateChange.
     */
    enum class PlayerState {

        MINIMIZED,
        COLLAPSED,
        NORMAL,
        EXPANDED,
        FULLSCREEN
    }
}
