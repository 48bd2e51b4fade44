/*
 * Carries a single PlaybackType value, with data-class equality and copying.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.seek

import com.sky.core.player.sdk.common.ovp.PlaybackType

data class SeekControllerArgs(
    val playbackType: PlaybackType
)
