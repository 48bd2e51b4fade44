/*
 * Bundles what a stream load needs: format, autoplay, playback type, start position, CDN and DRM
 * configuration. Audio languages, mute and volume may be null.
 */
package com.sky.core.player.addon.common.playout

data class CommonNativeLoadData(
    val streamFormatType: CommonStreamFormatType,
    val autoplay: Boolean,
    val playbackType: CommonPlaybackType,
    val position: Int,
    val defaultAudioLanguage: List<String>?,
    val cdn: CommonCdn,
    val drmConfiguration: CommonDrmConfiguration,
    val muted: Boolean?,
    val volume: Int?
)
