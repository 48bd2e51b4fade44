package com.comcast.helio.subscription

/**
 * Occurs when the bitrate changes.
 *
 * @param eventTime HelioEventTime of the event.
 * @property bitrate preferred bitrate selected for track type.
 * @property trackType type of the selected track.
 */
data class BitrateChangedEvent(
    val eventTime: HelioEventTime?,
    val bitrate: Int,
    val trackType: Int
) : Event()
