package com.solroria.common.models.leap

import com.solroria.common.models.EventStatusType
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.analytics.Analytics
import com.solroria.common.models.leap.security.Security
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.models.leap.videosources.weightSum
import kotlin.random.Random

/**
 * Leap configuration data model
 */
data class Leap(
    /**
     * Publisher ID
     */
    val pid: String? = null,
    /**
     * Status data related to user interface elements
     */
    val eventStatus: EventStatusType? = null,
    /**
     * Data related to the event including alignment and ordering of best-of content.
     */
    val eventConfig: EventConfig? = null,
    val statusConfig: StatusConfig? = null,
    /**
     * List of DataSource
     */
    val dataSources: List<DataSource>? = null,

    /**
     * Geolocation information for granting or denying a user access to stream content
     */
    val security: Security? = null,
    /**
     * Security information for playback authentications (e.g. Bitmovin, Red Bee)
     */
    val auth: Auth? = null,
    /**
     * An array of VideoSource, usually with default
     */
    val videoSources: List<VideoSource> = emptyList(),

    val teams: List<Team>? = null,

    /**
     * Object of analytic tag settings
     */
    val analytics: Analytics? = null,

    /**
     * Player metadata model
     */
    val playerVars: PlayerVars? = null,

    /**
     * Array of notification data objects for fan engagement feature
     */
    val notifications: List<Notification>? = null
) {
    /**
     * defaultVideoSource is a cached lazy initialize property.
     */
    val defaultVideoSource by lazy { defaultVideoSource() }

    /**
     * The {@link VideoSource} selected from this model, cached on first access.
     */
    val selectedVideoSource by lazy { select() }

    /**
     * Tricky semi-alias for the current selectVideoSource asset id.
     */
    val assetId by lazy { selectedVideoSource?.assetID }

    private fun defaultVideoSource(): VideoSource? {
        if (videoSources.isEmpty()) {
            return null
        } else if (videoSources[0].default == true) {
            return videoSources[0]
        } else if (videoSources[videoSources.size - 1].default == true) {
            return videoSources[videoSources.size - 1]
        } else {
            // Checks the first and last entries before the middle, so when several are flagged
            // default the first entry wins, then the last, then the lowest middle index.
            for (i in 1 until videoSources.size - 1) {
                if (videoSources[i].default == true) {
                    return videoSources[i]
                }
            }
            return null
        }
    }

    private fun select(): VideoSource? {
        if (videoSources.isEmpty()) {
            return null
        }

        // A source flagged default always wins over weighted random selection.
        defaultVideoSource?.let { ds ->
            return ds
        }

        var weightSum = videoSources.weightSum()
        // Random.nextInt throws for a bound of zero or less, so a zero or negative total falls
        // back to 1. That makes rand always 0.
        if (weightSum <= 0) {
            weightSum = 1
        }

        // Picks an index in [0, weightSum). Example: weights 2, 1 (sum 3); rand 0 or 1 selects the
        // first source, rand 2 selects the second.
        var rand = Random.nextInt(weightSum)

        for (i in videoSources.indices) {
            // A null cameraWeight counts as 1 here. This keeps the walk consistent with weightSum
            // only if weightSum treats null the same way.
            val et = videoSources[i].cameraWeight ?: 1
            rand -= et
            if (rand < 0)
                return videoSources[i]
        }

        // This is reached only when the loop never drives rand below zero, which happens when the
        // weights do not add up to the drawn range.
        return videoSources[0]
    }
}
