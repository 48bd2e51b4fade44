package com.cylara.commonui.components.ui.player.live.helper

/**
 * Reported (not thrown) when a channel's guide has no program airing now, so the player falls back
 * to the channel's first program.
 */
class NoProgramFoundForChannelId(
    val channelId: String?,
    val streamAccessName: String?,
) : RuntimeException("No program found for channelId: '$channelId', streamAccessName: '$streamAccessName'")
