/*
 * Reports analytics for a live linear-video player: page loads, clicks and a live video session
 * per program. Page and click events go straight to AnalyticsTracker. Session events go to the
 * injected VideoLauncher, each with the player's current isChromecastConnected2 value. Three
 * fields hold the open session. trackLiveProgramView opens it or moves it to a new program, and
 * the channel switch, alternate stream toggle and ad break paths close it and clear it. Guide and
 * resume page loads reuse the brand and program info of that open session.
 */
package com.cylara.commonui.components.ui.player.live.analytics

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.cloudpathwrapper.VideoLauncher
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl
import com.cylara.cpc.conviva.ConvivaSingleton
import com.cylara.data.model.api.bff.GuideProgramItem
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.ViewAllItem
import com.cylara.logic.analytics.ErrorForAnalytics
import com.cylara.logic.model.Video

import app.analytics.AnalyticsTracker

import analytics.model.EventState

import app.logging.Log2

/**
 * Extends BffAnalyticsImpl, whose application property most calls here pass on to AnalyticsTracker
 * and videoAnalytics.
 */
@StabilityInferred(parameters = 0)
class LivePrineNixImpl(application: Application?, private val videoAnalytics: VideoLauncher) :
    BffAnalyticsImpl(application), LivePrineNix {
    /**
     * Brand of the open session. It is set by both start paths and cleared by every close path,
     * and those close paths check it to decide whether a session is open.
     */
    private var lastProgramBrand: String? = null
    /**
     * Only used to drop repeated progress reports. No shown code clears it, so it keeps the last
     * reported brand for the life of this object.
     */
    private var lastLoadBrand: String? = null
    /**
     * Program of the open session, or null when none is open. trackLiveProgramView compares it
     * with equals to choose between opening, moving or doing nothing.
     */
    private var currentProgramInfo: GuideProgramVideoAnalytics? = null

    /**
     * A getter with no backing field, so each videoAnalytics call reads the player's value at call
     * time rather than a cached one.
     */
    private val isVideoFlagEnabled: Boolean
        get() = CloudPathManager.getInstance().videoPlayer.isChromecastConnected2()

    override fun trackLiveProgramView(
        liveProgramInfo: GuideProgramVideoAnalytics?,
        alternateStream: Boolean?,
        brand: String?,
        externalAdId: String?,
        shelfMachineName: String?,
        isCcEnabled: Boolean,
    ) {
        Log2.v(TAG, "[trackOnNewProgram] brand: '%s', externalAdId: '%s', hasLastProgramInfo: %s", brand, externalAdId, currentProgramInfo != null)
        // Logged on every call, including when the program has not changed and no session event
        // follows.
        AnalyticsTracker.logPageLoadFromProgram(application, "Linear Video Player", "Live", brand, liveProgramInfo)

        // With no open session, a session is started. If the program differs, the previous program
        // is ended and the new one started. If the same program arrives again, neither branch
        // matches and only the page load above is sent.
        when {
            currentProgramInfo == null -> {
                trackLiveStartEvent(liveProgramInfo, alternateStream, brand, externalAdId, shelfMachineName, isCcEnabled)
            }

            currentProgramInfo != liveProgramInfo -> {
                trackLiveProgramStartEvent(liveProgramInfo, alternateStream, currentProgramInfo, brand, lastProgramBrand, externalAdId, isCcEnabled)
            }
        }
    }

    override fun trackLiveProgramProgress(programInfo: GuideProgramVideoAnalytics?, alternateStream: Boolean?, brand: String?, externalAdId: String?, durationMs: Long) {
        Log2.v(TAG, "[trackLiveLoadTime] brand: '%s', externalAdId: '%s', durationMs: %s, lastProgramBrand: %s", brand, externalAdId, durationMs, lastProgramBrand)
        // Deduplication is by brand alone. For example, brands "A", "A", "B", "A" give three
        // launches, with the second "A" rejected. A null brand on the first call is also rejected,
        // because the field starts as null.
        if (lastLoadBrand == brand) {
            Log2.t(TAG, "[trackLiveLoadTime] rejected (same brand): '%s'", brand)
            return
        }
        videoAnalytics.launchVideoAtPosition(application, programInfo, alternateStream, isVideoFlagEnabled, brand, externalAdId, durationMs)
        // Recorded only after the launch, so a rejected call never changes it.
        lastLoadBrand = brand
    }

    override fun trackLiveStreamStart() {
        // Sets the referring page and page name to the player page, with "None" for the two
        // remaining values.
        AnalyticsTracker.setReferringPageAndPageName("Linear Video Player", "Linear Video Player", "None", "None")
        AnalyticsTracker.setRegistrationReferrer("Live Stream")
    }

    override fun trackVideoStart(video: Video?, message: String?, error: ErrorForAnalytics?) {
        videoAnalytics.trackVideoLaunch(application, video, message, error)
    }

    override fun trackLiveProgramChange(brand: String?, liveProgramInfo: GuideProgramVideoAnalytics?) {
        Log2.v(TAG, "[trackOnPlayerFullScreenOrResume] brand: '%s'", brand)
        AnalyticsTracker.logPageLoadFromProgram(application, "Linear Video Player", "Live", brand, liveProgramInfo)
    }

    override fun trackLiveStreamEnd() {
        // Clears the Conviva caption language to the empty string, the same value
        // trackLiveScreenView passes for a null language code.
        ConvivaSingleton.getInstance().setCcLanguage("")
    }

    override fun trackGuideChannelSwitch(previousBrand: String?, previousAlternateStream: Boolean?, clickedBrand: String?, guideProgramItem: GuideProgramItem?, isCcEnabled: Boolean) {
        val machineName = guideProgramItem?.itemAnalytics?.machineName ?: ""
        val programData = guideProgramItem?.data
        val contentTitle = programData?.programTitle ?: ""
        val contentSeason = programData?.seasonNumber ?: ""
        val contentId = programData?.v4ID ?: ""
        // The position is reported one-based. A rowPosition of 0 gives 1, and a missing value also
        // gives 1.
        val rowPosition = (programData?.rowPosition ?: 0) + 1
        val clickId = ""
        // Read from the session before the close below clears it, so the page brand and show name
        // describe the program playing before the switch. The show name falls back to movie when
        // series is null.
        val pageBrand = currentProgramInfo?.brand?.title
        val showName = currentProgramInfo?.series ?: currentProgramInfo?.movie
        val league = guideProgramItem?.itemAnalytics?.currentVideo?.league ?: ""
        val sport = guideProgramItem?.itemAnalytics?.currentVideo?.sport ?: ""
        // Guide channel switches are always reported as live, unlike carousel clicks, which check
        // the tile.
        val eventState = EventState.LIVE.state

        val liveEntitlement = guideProgramItem?.itemAnalytics?.currentVideo?.liveEntitlement
        Log2.v(TAG, "[trackOnChannelChanged] clickedBrand: '%s', lastPageBrand: '%s', lastShowName: '%s', entitlement: '%s'", clickedBrand, pageBrand, showName, liveEntitlement)
        AnalyticsTracker.logContentClickNoLogic(
            application,
            showName,
            ITEM_POSITION,
            rowPosition,
            clickId,
            contentTitle,
            "Live",
            contentTitle,
            contentSeason,
            contentId,
            liveEntitlement,
            pageBrand,
            clickedBrand,
            null,
            null,
            null,
            null,
            machineName,
            league,
            sport,
            eventState,
        )

        // Close the tracking session of the program that was playing before the switch
        if (lastProgramBrand != null) {
            // The session is closed with the previous alternate-stream flag but with the brand
            // stored at start, not the clickedBrand of the new channel.
            videoAnalytics.launchLiveStream(application, previousAlternateStream, isVideoFlagEnabled, lastProgramBrand, isCcEnabled)
            lastProgramBrand = null
            currentProgramInfo = null
        }

    }

    /**
     * The program-change path of trackLiveProgramView. The previous program's info and brand go to
     * launchVideo before the fields are overwritten, then the new program goes to launchTrailer
     * and becomes the open session.
     */
    fun trackLiveProgramStartEvent(
        liveProgramInfo: GuideProgramVideoAnalytics?,
        alternateStream: Boolean?,
        previousLiveProgramInfo: GuideProgramVideoAnalytics?,
        brand: String?,
        previousProgramBrand: String?,
        externalAdId: String?,
        isCcEnabled: Boolean
    ) {
        Log2.v(TAG, "[trackLiveProgramStartEvent] brand: '%s', previousProgramBrand: '%s', externalAdId: '%s'", brand, previousProgramBrand, externalAdId)
        videoAnalytics.launchVideo(application, previousLiveProgramInfo, alternateStream, isVideoFlagEnabled, previousProgramBrand, isCcEnabled)
        videoAnalytics.launchTrailer(application, liveProgramInfo, alternateStream, isVideoFlagEnabled, brand, externalAdId, isCcEnabled)
        lastProgramBrand = brand
        currentProgramInfo = liveProgramInfo
    }

    override fun trackGuideProgramSelect(guideProgramItem: GuideProgramItem?, itemClickedName: String) {
        // Only the brand title is reported here; the three other descriptive fields are filled
        // with "None".
        val brand = guideProgramItem?.itemAnalytics?.currentVideo?.brand?.title
        AnalyticsTracker.logItemClickDetails(
            application,
            itemClickedName,
            brand,
            CLICKED_NAME_NONE,
            CLICKED_NAME_NONE,
            CLICKED_NAME_NONE,
            false,
            null
        )
    }

    /**
     * The first-start path of trackLiveProgramView. The same program info goes to both
     * launchVideoWithTags and launchTrailer, and shelfMachineName is used only here.
     */
    fun trackLiveStartEvent(liveProgramInfo: GuideProgramVideoAnalytics?, alternateStream: Boolean?, brand: String?, externalAdId: String?, shelfMachineName: String?, isCcEnabled: Boolean) {
        Log2.v(TAG, "[trackLiveStartEvent] brand: '%s', externalAdId: '%s', shelfMachineName: '%s'", brand, externalAdId, shelfMachineName)
        videoAnalytics.launchVideoWithTags(application, liveProgramInfo, alternateStream, isVideoFlagEnabled, brand, externalAdId, shelfMachineName, isCcEnabled)
        videoAnalytics.launchTrailer(application, liveProgramInfo, alternateStream, isVideoFlagEnabled, brand, externalAdId, isCcEnabled)
        lastProgramBrand = brand
        currentProgramInfo = liveProgramInfo
    }

    override fun trackAlternateStreamToggle(alternateStream: Boolean?, isCcEnabled: Boolean) {
        // The check is on the brand, not the program. A session started with a null brand leaves
        // this null, so the branch is skipped and currentProgramInfo keeps its value.
        if (lastProgramBrand != null) {
            Log2.v(TAG, "[trackChromecastSessionEnded] alternateStream: '%s', lastProgramBrand: '%s'", alternateStream, lastProgramBrand)
            videoAnalytics.launchLiveStream(application, alternateStream, isVideoFlagEnabled, lastProgramBrand, isCcEnabled)
            currentProgramInfo = null
            lastProgramBrand = null
        }
    }

    override fun trackGuideProgramView(guideProgramItem: GuideProgramItem?, ccEnabled: Boolean) {
        Log2.d(TAG, "[trackCaptionsEnabled] ccEnabled: %s, item: %s", ccEnabled, guideProgramItem)
        // The caption state is sent in the clicked-name position, so one event carries the on or
        // off choice plus the program details.
        val captionState = if (ccEnabled) CLOSED_CAPTION_ON else CLOSED_CAPTION_OFF
        val currentVideo = guideProgramItem?.itemAnalytics?.currentVideo

        val brand = currentVideo?.brand?.title
        // Falls back to the movie title when the current video has no series.
        val show = currentVideo?.series ?: currentVideo?.movie
        val season = currentVideo?.seasonNumber

        AnalyticsTracker.logItemClickDetails(
            application,
            captionState,
            brand,
            show,
            season,
            null,
            false,
            null
        )
    }

    override fun trackGuideProgramFocus(guideProgramItem: GuideProgramItem?) {
        val brand = guideProgramItem?.itemAnalytics?.currentVideo?.brand?.title
        // A brand-scoped page load for the "Live Check Modal" page. No session field is read or
        // changed.
        AnalyticsTracker.logPageLoadWithBrand(application, "Live Check Modal", "Live", brand)
    }

    override fun trackItemClick(item: ViewAllItem) {
        // Missing titles are sent as empty strings. The shelf title goes in the slot that
        // trackGuideProgramView fills with null.
        val shelfName = item.shelfAnalytics.listTitle ?: ""
        val clickName = item.viewAllCta?.analytics?.ctaTitle ?: ""
        AnalyticsTracker.logItemClickDetails(
            application,
            clickName,
            null,
            null,
            null,
            shelfName,
            false,
            null
        )
    }

    override fun trackLiveScreenView(languageCode: String?) {
        AnalyticsTracker.setClosedCaptionSettings(languageCode)
        // The same code goes to AnalyticsTracker unchanged, while Conviva gets an empty string for
        // null.
        ConvivaSingleton.getInstance().setCcLanguage(languageCode.orEmpty())
    }

    override fun trackAdBreak(alternateStream: Boolean?, brand: String?, externalAdId: String?, isCcEnabled: Boolean) {
        if (lastProgramBrand != null) {
            Log2.v(TAG, "[trackOnLivePlaybackEnded] brand: '%s', lastProgramBrand: '%s', externalAdId: '%s'", brand, lastProgramBrand, externalAdId)
            // This is the same close as trackAlternateStreamToggle. The brand and externalAdId
            // arguments are only logged, and the closed session uses lastProgramBrand.
            videoAnalytics.launchLiveStream(application, alternateStream, isVideoFlagEnabled, lastProgramBrand, isCcEnabled)
            currentProgramInfo = null
            lastProgramBrand = null
        }
    }

    override fun trackBrandSwitch(brand: String?) {
        Log2.v(TAG, "[trackOnScheduleFullyVisible] brand: '%s'", brand)
        // A page load on the "Brand Schedule" page for the given brand, with no session state
        // involved.
        AnalyticsTracker.logPageLoadWithBrand(application, "Brand Schedule", "Live", brand)
    }

    override fun trackLivePlayerError(brand: String?) {
        Log2.v(TAG, "[trackOnScheduleShownOnTv] brand: '%s'", brand)
        // trackGuideShow also calls this, passing the open session's brand, which can be null.
        AnalyticsTracker.logPageLoadWithBrand(application, "Live Guide", "Live", brand)
    }

    /**
     * The guide shown over the player: the schedule page load, with the brand of the program
     * tracked now (null when no session is open).
     */
    override fun trackGuideShow() {
        trackLivePlayerError(lastProgramBrand)
    }

    /**
     * The guide hidden puts the player back in full screen: the player page load of the program
     * tracked now, as on resume. Before any program is tracked there is nothing to report.
     */
    override fun trackGuideHide() {
        currentProgramInfo?.let { trackLiveProgramChange(lastProgramBrand, it) }
    }

    override fun trackResume() {
        // This has no side effect on the session, so each resume while a program is tracked logs
        // one more page load.
        currentProgramInfo?.let { trackLiveProgramChange(lastProgramBrand, it) }
    }

    override fun trackCarouselItemClick(item: UpcomingLiveItem) {
        val itemPosition = item.analyticsData.position
        val rowPosition = item.analyticsData.parentAnalyticsData.position
        val contentCarouselTitle = item.analyticsData.parentAnalyticsData.title.orEmpty()
        val contentCarouselType = item.analyticsData.parentAnalyticsData.shelfType.orEmpty()
        val contentTitle = item.itemAnalytics.title.orEmpty()
        val contentType = item.itemAnalytics.programType.orEmpty()
        val community = item.itemAnalytics.sport.orEmpty()
        val league = item.itemAnalytics.league.orEmpty()
        // Any tile that is not known to be live, including a missing tile, is reported as
        // upcoming.
        val eventState = if (item.tile?.isLive() == true) EventState.LIVE.state else EventState.UPCOMING.state
        val entitlement = item.itemAnalytics.liveEntitlement.orEmpty()
        val pid = item.tile?.pid.orEmpty()
        val season = item.itemAnalytics.seasonNumber.orEmpty()
        val brand = item.itemAnalytics.brand?.title.orEmpty()
        val machineName = item.analyticsData.parentAnalyticsData?.machineName.orEmpty()
        val sponsorName = item.analyticsData.parentAnalyticsData.sponsorName.orEmpty()

        // The page name and section are fixed to the live player, whichever screen hosts the
        // carousel.
        AnalyticsTracker.logContentClickWithPage(
            application,
            null,
            itemPosition,
            rowPosition,
            contentCarouselTitle,
            contentCarouselType,
            contentTitle,
            contentType,
            "",
            season,
            pid,
            entitlement,
            null,
            brand,
            null,
            null,
            null,
            sponsorName,
            machineName,
            community,
            league,
            eventState,
            "Linear Video Player",
            "Live",
        )
    }

    override fun trackCarouselItemView(item: UpcomingLiveItem) {
        // An item without a tile or modal analytics reports an empty modal name.
        val modalName = item.tile?.upcomingLiveModal?.analytics?.modalName.orEmpty()
        AnalyticsTracker.logSleLoadModal(
            application,
            modalName,
            "Single Live Event Modal",
            "Linear Video Player",
            "Live",
        )
    }

    private companion object {
        private const val TAG: String = "LivePrineNix"
        /**
         * A fixed item position sent with every guide channel switch, while the row position
         * varies.
         */
        private const val ITEM_POSITION = 1
        /**
         * Fills the unused brand-click fields of trackGuideProgramSelect.
         */
        private const val CLICKED_NAME_NONE = "None"
        private const val CLOSED_CAPTION_ON = "Closed Caption On"
        private const val CLOSED_CAPTION_OFF = "Closed Caption Off"
    }
}
