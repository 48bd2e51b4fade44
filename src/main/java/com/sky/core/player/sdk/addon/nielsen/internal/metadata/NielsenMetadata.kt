package com.sky.core.player.sdk.addon.nielsen.internal.metadata

import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData

/**
 * What the Nielsen add-on reads of its metadata: the maps it hands the SDK, the playhead in seconds and the
 * tracking type.
 */
internal interface NielsenMetadata {
    val appConfigDictionary: Map<String, String>
    val contentInfo: Map<String, String>
    val adInfo: Map<String, String>
    val streamInfoForPlay: Map<String, String>
    val nielsenPlayheadPosition: Long?
    val nielsenTrackingType: CommonPlayoutResponseData.NielsenTrackingType
}
