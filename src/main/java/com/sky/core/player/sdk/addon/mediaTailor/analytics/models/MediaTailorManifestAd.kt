package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import kotlinx.serialization.Serializable

/**
 * The identifiers MediaTailor puts in an ad's manifest event (written from its callers): the ad's
 * type ("avail" for the ad itself) and its id.
 */
@Serializable
internal data class MediaTailorManifestAdResponse(
    val identifiers: List<MediaTailorManifestAd>,
)

@Serializable
internal data class MediaTailorManifestAd(
    val adType: String,
    val adId: String,
)

/**
 * The ad as the tracking response would give it, placed at the manifest event's time (seconds).
 */
internal fun MediaTailorManifestAd.toMediaTailorAd(startTime: Double, durationInSeconds: Double): MediaTailorAd =
    MediaTailorAd(
        adId = adId,
        durationInSeconds = durationInSeconds,
        startTimeInSeconds = startTime,
    )
