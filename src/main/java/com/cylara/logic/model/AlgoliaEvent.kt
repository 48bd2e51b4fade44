/*
 * Holds one event's data, mostly nullable fields defaulting to null, and checks whether the event
 * is close to starting. Parceler's @Parcel lets instances be passed in Android Parcels.
 * isAboutToStart reads startDate and directToLiveThreshold and compares them with the device
 * clock.
 */
package com.cylara.logic.model

import com.cylara.data.model.api.bff.ItemType
import com.cylara.data.model.api.bff.VideoType

import java.util.ArrayList
import java.util.Date

import org.parceler.Parcel

/**
 * Only isBroadcastEvent has no default, so every construction must supply it.
 */
@Parcel
data class AlgoliaEvent(
    val airingType: String? = null,
    val assetId: String? = null,
    val description: String? = null,
    val endDate: Long? = null,
    val startDate: Long? = null,
    val entitlements: ArrayList<String>? = null,
    val expirationDate: Long? = null,
    val genre: String? = null,
    val isBroadcastEvent:Boolean,
    val machineName: String? = null,
    val pid: Long? = null,
    val resourceId: String? = null,
    val status: String? = null,
    val title: String? = null,
    val visibilityDate: Long? = null,
    val v4ID: String? = null,
    val permalink: String? = null,
    val relativePath: String? = null,
    val image: AlgoliaImageObject? = null,
    val locked: Boolean = false,
    val customerPlayableDate: Long? = null,
    val directToLiveThreshold: Long? = null,
    val lastMinuteModalLifespan: Long? = null,
    val dismissText: String? = null,
    val countdownDayLabel: String? = null,
    val countdownHourLabel: String? = null,
    val countdownMinutesLabel: String? = null,
    val liveBadge: String? = null,
    val labelBadge: String? = null,
    val contentType: ItemType? = null,
    val programType: String? = null,
    val programmingType: VideoType? = null,
    val liveEntitlement: String? = null,
    val entitlement: String? = null,
    val upcomingModal: AlgoliaUpcomingModal? = null,
) {

        // startDate and directToLiveThreshold are in seconds
        fun isAboutToStart(): Boolean {
            // A null startDate becomes 0, the epoch, so the method then returns true.
            val millis = (startDate ?: 0L) * 1000L
            // Positive while the start is ahead, negative once it has passed.
            val timeDifference = millis - Date().time
            // With threshold 300 and start 200 s ahead, 200000 < 300000 gives true. A started
            // event also gives true, and a null threshold gives true only after the start.
            return timeDifference < (directToLiveThreshold ?: 0L) * 1000L
        }


}
