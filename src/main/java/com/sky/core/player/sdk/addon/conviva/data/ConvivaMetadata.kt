/*
 * Defines the playback snapshot an implementation supplies: the playback type, the playhead time
 * and frame and bitrate numbers, plus key-value maps whose values may be null. Error, device
 * health, external display and duration-change data are nullable, so a null there means that data
 * is absent.
 */
package com.sky.core.player.sdk.addon.conviva.data

import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.sdk.addon.conviva.CustomEvent

interface ConvivaMetadata {

    val playbackType: CommonPlaybackType

    val playHeadTime: Long

    val contentMetadata: Map<String, Any?>

    val adMetadata: Map<String, Any?>

    val adaptiveTrackSelectionMetadata: Map<String, Any?>

    /**
     * This is the only member with a default getter, so implementations that do not override it
     * report an empty map, never null.
     */
    val trackMetadata: Map<String, Any?>
        get() = emptyMap()

    val playerInfo: Map<String, Any?>

    val adConfigMetadata: Map<String, Any?>

    val playbackMetrics: Map<String, Any?>

    val droppedFrames: Int

    val currentBitrateKbps: Int

    val renderedFrameRateFps: Int

    /**
     * This one map is nullable, unlike the other maps above, so callers must handle a null here as
     * well as an empty map.
     */
    val deviceHealthMetadata: Map<String, Any?>?

    val playerErrorMetadata: PlayerErrorMetadata?

    val addonErrorMetadata: AddonErrorMetadata?

    val externalDisplayEventMetadata: Pair<CustomEvent, Map<String, Any?>>?

    val durationChangedMetadata: Map<String, Any?>?

    data class AddonErrorMetadata(
        val errorMsg: String,
        val adsFailoverMetadata: Map<String, Any?>,
    )

    /**
     * Carries muted and fatal flags next to the message, with extra key-value data and optional
     * diagnostics.
     */
    data class PlayerErrorMetadata(
        val errorMsg: String,
        val isMuted: Boolean,
        val isFatal: Boolean,
        val errorMetadata: Map<String, Any?>,
        val diagnostics: Diagnostics?,
    ) {
        // Transient and recoverable are separate flags, so any combination of the two can be
        // reported along with free-text info.
        data class Diagnostics(
            val isTransient: Boolean,
            val isRecoverable: Boolean,
            val info: String,
        )
    }
}
