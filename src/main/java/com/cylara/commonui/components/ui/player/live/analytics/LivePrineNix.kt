/*
 * Contract for live player analytics. It adds to BffAnalytics the events for guide browsing,
 * stream start and end, program views and progress, ad breaks, brand and channel switches,
 * carousel items and player errors.
 */
package com.cylara.commonui.components.ui.player.live.analytics

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics
import com.cylara.data.model.api.bff.GuideProgramItem
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.ViewAllItem
import com.cylara.logic.analytics.ErrorForAnalytics
import com.cylara.logic.model.Video

/**
 * Handles analytics tracking for live player.
 */
interface LivePrineNix : BffAnalytics {
    fun trackAlternateStreamToggle(alternateStream: Boolean?, isCcEnabled : Boolean)
    fun trackGuideProgramFocus(guideProgramItem: GuideProgramItem?)
    fun trackGuideProgramView(guideProgramItem: GuideProgramItem? , isCcLanguage : Boolean)
    fun trackGuideShow()
    fun trackGuideHide()
    fun trackResume()

    fun trackLiveScreenView(brand: String?)
    fun trackVideoStart(video: Video?, brand: String?, error: ErrorForAnalytics?)
    fun trackLiveStreamStart()
    fun trackLiveStreamEnd()
    /**
     * Takes the program's analytics, the stream and brand in play, an external ad id, a shelf
     * machine name and the isCcEnabled flag. Every argument except the flag may be null.
     */
    fun trackLiveProgramView(
        liveProgramInfo: GuideProgramVideoAnalytics?,
        alternateStream: Boolean?,
        brand: String?,
        externalAdId: String?,
        shelfMachineName: String?,
        isCcEnabled: Boolean
    )
    /**
     * durationMs is a non-null length in milliseconds, unlike the nullable program and context
     * arguments.
     */
    fun trackLiveProgramProgress(
        event: GuideProgramVideoAnalytics?,
        alternateStream: Boolean?,
        brand: String?,
        externalAdId: String?,
        durationMs: Long
    )
    fun trackLiveProgramChange(title: String?, event: GuideProgramVideoAnalytics?)
    fun trackAdBreak(alternateStream: Boolean?, brand: String?, externalAdId: String?, isCcEnabled: Boolean)
    fun trackBrandSwitch(brand: String?)
    fun trackLivePlayerError(error: String?)
    /**
     * Carousel and view-all items are required here, not nullable.
     */
    fun trackCarouselItemView(item: UpcomingLiveItem)
    fun trackCarouselItemClick(item: UpcomingLiveItem)
    fun trackItemClick(item: ViewAllItem)
    /**
     * Carries both the brand and alternate-stream state being left and the brand that was clicked,
     * so a single event describes the whole switch.
     */
    fun trackGuideChannelSwitch(
        previousBrand: String?,
        previousAlternateStream: Boolean?,
        clickedBrand: String?,
        guideProgramItem: GuideProgramItem?,
        isCcEnabled : Boolean
    )

    /**
     * Unlike the other brand parameters, brand here must not be null.
     */
    fun trackGuideProgramSelect(item: GuideProgramItem?, brand: String)
}
