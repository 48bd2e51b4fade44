/*
 * Live-event metadata. The constructor arguments seed mutable overrides of LiveMetadata
 * properties, programmeName alone goes to the parent constructor, and eventName is another way to
 * reach the inherited name.
 */
package com.sky.core.player.addon.common.metadata

import java.util.Date

/**
 * The metadata of a live event.
 */
class EventMetadata(
    programmeId: String? = null,
    programmeUuid: String? = null,
    programmeStarted: Date? = null,
    currentContentSegmentEpochStartTimeInSeconds: Long? = null,
    channelName: String? = null,
    programmeName: String? = null
) : LiveMetadata(programmeName = programmeName) {
    override var programmeId: String? = programmeId
    override var programmeUuid: String? = programmeUuid
    override var programmeStarted: Date? = programmeStarted
    override var currentContentSegmentEpochStartTimeInSeconds: Long? = currentContentSegmentEpochStartTimeInSeconds
    override var channelName: String? = channelName

    /**
     * Has no storage of its own: reads and writes go to name, so both always match.
     */
    var eventName: String
        get() = name
        set(value) {
            name = value
        }
}
