/*
 * Describes one session item by content id and asset type, with optional variant, PIN, override,
 * journey context and PIN persistence, passing assetType to SessionItem.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.common.ovp.PlaybackType

data class OvpSessionItem(
    val contentId: String,
    val providerVariantId: String? = null,
    override val assetType: PlaybackType,
    val pin: String? = null,
    val isPinOverride: Boolean = false,
    val journeyContext: JourneyContext? = null,
    val persistPin: Boolean = false
) : SessionItem(assetType)
