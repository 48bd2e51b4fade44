package com.sky.core.player.addon.common.metadata

import java.util.Date

/**
 * Metadata of a live asset: the programme on air and the channel. The programme name is the
 * asset's name.
 */
abstract class LiveMetadata(
    programmeName: String? = null
) : AssetMetadata() {
    abstract var programmeId: String?
    abstract var programmeUuid: String?
    abstract var programmeStarted: Date?
    abstract var currentContentSegmentEpochStartTimeInSeconds: Long?

    var programmeName: String
        get() = name
        set(value) {
            name = value
        }

    init {
        programmeName?.let { name = it }
    }
}
