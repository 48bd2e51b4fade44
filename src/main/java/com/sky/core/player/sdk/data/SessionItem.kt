package com.sky.core.player.sdk.data

import com.sky.core.player.sdk.common.ovp.PlaybackType

/**
 * What a session plays: an OVP asset, a download or a raw manifest URL.
 */
sealed class SessionItem(open val assetType: PlaybackType)
