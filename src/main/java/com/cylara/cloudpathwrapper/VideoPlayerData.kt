package com.cylara.cloudpathwrapper

/**
 * Data describing a video to be played.
 */
sealed class VideoPlayerData {
    /** Common {@link AnalyticsData} to get common properties rating and title */
    abstract val analytics: AnalyticsData

    abstract val isFullEpisode: Boolean

    abstract val isLocked: Boolean

    abstract val regionEntitlementId: String?

    abstract val channelId: String

    abstract val guid: String

    abstract val contentType: String?

    abstract val programmingType: String?

    abstract val isPlayable: Boolean

    abstract val sanitizedChannelId: String?

    /**
     * Read through analytics on every access, so it follows later changes to the metadata.
     */
    val rating2: String?
        get() = analytics.metadata.rating

    val title2: String?
        get() = analytics.metadata.title
}
