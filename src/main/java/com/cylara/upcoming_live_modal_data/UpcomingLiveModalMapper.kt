/*
 * Maps a feed item to the input for the upcoming-live modal. The two recognized item kinds read
 * the same nested tile modal data and replace each missing field with a fixed fallback. Any other
 * item type gets an input built entirely from fallbacks, so the function never fails on an
 * unexpected item.
 */
package com.cylara.upcoming_live_modal_data

import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import com.cylara.upcoming_live_modal.UpcomingModalInput
import java.util.Date

/**
 * The two typed branches are identical. Each exists so the smart cast gives access to that type's
 * tile.
 */
fun toUpcomingLiveModal(item: Item): UpcomingModalInput {
    return when (item) {
        is UpcomingLiveItem -> {
            // A null at any step (tile, upcomingLiveModal or data) makes modalData null, so every
            // field below then takes its fallback.
            val modalData = item.tile?.upcomingLiveModal?.data
            // title is the only field passed through without a fallback, so it can be null here,
            // while the else branch uses an empty string. A missing startTime becomes the current
            // time in epoch milliseconds, and a missing lifespan becomes 0.
            UpcomingModalInput(
                countdownDayLabel = modalData?.countdownDayLabel ?: "DAYS",
                countdownHourLabel = modalData?.countdownHourLabel ?: "HOURS",
                countdownMinLabel = modalData?.countdownMinLabel ?: "MINUTES",
                title = modalData?.title,
                description = modalData?.description ?: "",
                ctaText = modalData?.ctaText ?: "Continue to live",
                dismissText = modalData?.dismissText ?: "No thanks",

                startTime = modalData?.startTime?.time ?: Date().time,
                lastMinuteModalLifespan = modalData?.lastMinuteModalLifespan ?: 0,
                backgroundImage = modalData?.backgroundImage?.imageUrl ?: "",
            )
        }

        is UpcomingLiveSlideItem -> {
            val modalData = item.tile?.upcomingLiveModal?.data
            UpcomingModalInput(
                countdownDayLabel = modalData?.countdownDayLabel ?: "DAYS",
                countdownHourLabel = modalData?.countdownHourLabel ?: "HOURS",
                countdownMinLabel = modalData?.countdownMinLabel ?: "MINUTES",
                title = modalData?.title,
                description = modalData?.description ?: "",
                ctaText = modalData?.ctaText ?: "Continue to live",
                dismissText = modalData?.dismissText ?: "No thanks",
                startTime = modalData?.startTime?.time ?: Date().time,
                lastMinuteModalLifespan = modalData?.lastMinuteModalLifespan ?: 0,
                backgroundImage = modalData?.backgroundImage?.imageUrl ?: "",
            )
        }
        else -> {
            // startTime is taken at the moment of the call, so the countdown starts from now.
            UpcomingModalInput(
                countdownDayLabel = "DAYS",
                countdownHourLabel = "HOURS",
                countdownMinLabel = "MINUTES",
                title = "",
                description = "",
                ctaText = "Continue to live",
                dismissText = "No thanks",
                startTime = Date().time,
                lastMinuteModalLifespan = 0,
                backgroundImage = "",
            )
        }
    }
}
