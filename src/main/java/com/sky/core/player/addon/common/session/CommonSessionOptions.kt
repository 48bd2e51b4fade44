/*
 * Per-session playback options: only advertisingEnabled and isAdsOnPauseEnabled must be passed,
 * every other option has a default.
 */
package com.sky.core.player.addon.common.session

/**
 * startingBitrateCap, preferredAudioTrack and preferredSubtitleLang are var, so they can change
 * after construction and alter equals and hashCode.
 */
data class CommonSessionOptions(
    val advertisingEnabled: Boolean,
    val startPositionInMilliseconds: Long? = null,
    val isAdsOnPauseEnabled: Boolean,
    val startMuted: Boolean = false,
    val isPrefetch: Boolean = false,
    val disableMTPreInit: Boolean = false,
    val livePrerollEnabled: Boolean = false,
    val isFrameAdsEnabled: Boolean = false,
    var startingBitrateCap: Int? = null,
    var preferredAudioTrack: String? = null,
    var preferredSubtitleLang: String? = null,
    val usesManifestManipulator: Boolean = false,
    val enableMediaTailorPagination: Boolean = false
)
