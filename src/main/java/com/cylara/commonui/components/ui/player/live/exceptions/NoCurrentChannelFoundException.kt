package com.cylara.commonui.components.ui.player.live.exceptions

/**
 * Reported when a cast session starts and the guide has no program airing now on the channel the
 * live player plays (or no guide is loaded yet), so there is nothing to hand to the receiver.
 */
class NoCurrentChannelFoundException(
    val channelId: String?,
    val hasGuideSection: Boolean,
) : RuntimeException("No current program found for channel: '$channelId', guide loaded: $hasGuideSection")
