/*
 * Holds one programme event's times, ids, ratings, restart flag and language lists, built directly
 * or from a CommonEventData, with previousEvent linking back to the earlier event.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.data.CommonEventData

internal data class EventData(
    val beginTime: String? = null,
    val endTime: String? = null,
    val presentId: String? = null,
    val followingId: String? = null,
    val programmeRating: String? = null,
    val eventRating: String? = null,
    val isRestartable: Boolean = false,
    val audioLanguages: List<String>? = null,
    val subtitleLanguages: List<String>? = null,
    val programmeStartTime: Long = 0,
    val programmeDuration: Int = 0,
    var previousEvent : EventData? = null,
    val containsMandatoryPinEvents: Boolean = false
) {
    constructor(eventData: CommonEventData, containsMandatoryPinEvents: Boolean) : this(
        eventData.beginTime,
        eventData.endTime,
        eventData.presentId,
        eventData.followingId,
        eventData.programmeRating,
        eventData.eventRating,
        eventData.isRestartable,
        eventData.audioLanguages.toList(),
        eventData.subtitleLanguages.toList(),
        eventData.programmeStartTime,
        eventData.programmeDuration,
        null,
        containsMandatoryPinEvents
    ) {
        // Converts the source's previousEvent chain recursively, so each earlier event becomes its
        // own EventData carrying this same containsMandatoryPinEvents flag, stopping at the first
        // null.
        previousEvent = eventData.previousEvent?.let { EventData(it, containsMandatoryPinEvents) }
    }
}
