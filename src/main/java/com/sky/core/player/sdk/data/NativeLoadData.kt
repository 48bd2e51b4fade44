package com.sky.core.player.sdk.data

import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType

/**
 * This data contains the data required by the native layer to load playback of a piece of content.
 */
internal data class NativeLoadData(
    val streamFormatType: StreamFormatType,
    val autoplay: Boolean,
    val playbackType: PlaybackType,
    val position: Int,
    val defaultAudioLanguage: List<String>?,
    val cdn: OVP.Cdn,
    val drmConfiguration: DrmConfiguration,
    val muted: Boolean?,
    val volume: Int?
)
