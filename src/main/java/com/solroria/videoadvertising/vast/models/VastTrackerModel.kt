package com.solroria.videoadvertising.vast.models

/**
 * What a VAST tracker needs of the ad it tracks: its beacons, and where it starts on the timeline
 * (seconds).
 */
class VastTrackerModel(
    val adId: String,
    linearModel: VastCreative.VastTrackable,
    impressions: Array<VastImpression>,
    videoAdErrors: Array<String>,
    val startTime: Double? = null
) {
    val vastTrackable: VastCreative.VastTrackable = linearModel
    val vastImpressions: Array<VastImpression> = impressions
    val vastErrors: Array<String> = videoAdErrors
}
