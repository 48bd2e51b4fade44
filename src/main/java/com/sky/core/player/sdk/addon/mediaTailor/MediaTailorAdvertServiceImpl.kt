package com.sky.core.player.sdk.addon.mediaTailor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.internal.util.URLComponents
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSession
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListener
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.MediaTailorBootstrapParameters
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService
import com.sky.core.player.sdk.addon.videoAdsConfiguration.util.LivePrerollUtil

/**
 * Implementation of the [MediaTailorAdvertService] interface. This class creates and manages the
 * MediaTailor analytics session, and forwards ad events (e.g currentPositionUpdated) to it.
 */
internal class MediaTailorAdvertServiceImpl(
    private val bootstrapParams: MediaTailorBootstrapParameters,
    private val proxyEndpoint: String,
    private val networkService: MediaTailorNetworkService,
    private val analyticsSessionFactory: MediaTailorAnalyticsSessionFactory,
    private val analyticsSessionListener: MediaTailorAnalyticsSessionListener,
    private val isAdsOnPauseEnabled: Boolean,
    private val isFrameAdsEnabled: Boolean,
    private val isInfiniteDvrWindow: Boolean,
    private val disablePreInit: Boolean,
    private val scope: CoroutineScope,
    private val deviceContext: DeviceContext,
    private val logger: NativeLogger,
    private val isPaginationEnabled: Boolean,
) : MediaTailorAdvertService {
    // region Variables
    private var currentSession: MediaTailorAnalyticsSession? = null
    private var trackingUrl: String? = null
    // endregion

    // region MediaTailorAdvertService method
    /**
     * Refresh the tracking of the current `MediaTailorAnalyticsSession`, if there is one, for the given range.
     * */
    override fun refreshTracking(rangeInMilliseconds: ClosedRange<Long>?) {
        // The refresh runs asynchronously on the injected scope. currentSession is read when the
        // coroutine runs, not at call time, so a session destroyed in between is skipped.
        scope.launch {
            currentSession?.refresh(rangeInMilliseconds)
        }
    }

    /**
     * Prompt the `MediaTailorAdvertService` to communicate with the MediaTailor service to get the necessary
     * manifest and tracking urls. The manifest url is returned by this function, prefixed with the proxy
     * endpoint when it has no scheme.
     * */
    override suspend fun startSession(bootstrapUrl: String): String {
        // When pre-init is disabled, the access token from the parameters is used for the
        // bootstrap request.
        val response = networkService.getBootstrapResponse(
            bootstrapUrl = bootstrapUrl,
            bootstrapParams = bootstrapParams,
            disablePreInit = disablePreInit
        )

        // The tracking URL must be stored before requestTrackingResponse or
        // initialiseAnalyticsSession runs, because both do nothing while it is null.
        trackingUrl = response.trackingUrl
        // The listener is notified only when the bootstrap response holds live preroll JSON that
        // converts to VMAP ad breaks. A null or invalid payload produces no callback.
        LivePrerollUtil.livePrerollJsonToVmapAdBreaksIfValid(
            livePrerollJson = response.vamResponse?.livePrerollJson,
            platformName = deviceContext.platformName,
            logger = logger
        )?.let { vmapAdBreaks ->
            analyticsSessionListener.onLivePrerollVmapAdBreaksReceived(vmapAdBreaks)
        }

        // With pre-init enabled, the session is created and refreshed here, before the manifest is
        // returned. With it disabled, session creation waits for the first updateUsingManifestAds
        // call.
        if (!disablePreInit) {
            requestTrackingResponse()
        }

        return if (URLComponents(response.manifestUrl.orEmpty()).scheme != null) {
            response.manifestUrl ?: "https://$proxyEndpoint${response.manifestUrl}"
        } else {
            "https://$proxyEndpoint${response.manifestUrl}"
        }
    }

    /**
     * Ensure the timeline tracking has the correct list of ads, as given by the service manifest
     * produced by the SSAI service.
     * */
    override fun updateUsingManifestAds(avails: List<MediaTailorAvail>) {
        // A session is created lazily on the first manifest update. If no tracking URL has been
        // stored yet, the session stays null and the update below is skipped.
        if (currentSession == null) {
            initialiseAnalyticsSession()
        }

        // Manifest avails carry no non-linear ads, so an empty list is passed. The ad break
        // source is tagged MANIFEST to tell these avails apart from tracking-derived ones.
        currentSession?.update(
            mediaTailorAvails = avails,
            nonLinearData = emptyList(),
            isAdsOnPauseEnabled = isAdsOnPauseEnabled,
            isFrameAdsEnabled = isFrameAdsEnabled,
            isInfiniteDvrWindow = isInfiniteDvrWindow,
            disablePreInit = disablePreInit,
            adBreakSource = SSAIAdBreakSource.MANIFEST
        )
    }

    /**
     * Mark that a companion ad break has ended
     */
    override fun companionAdBreakEnded(companionAdBreakData: CompanionAdBreakData) {
        currentSession?.companionAdBreakEnded(companionAdBreakData)
    }

    /**
     * Mark that a companion ad break has been shown
     */
    override fun companionAdBreakShown(companionAdBreakData: CompanionAdBreakData) {
        currentSession?.companionAdBreakShown(companionAdBreakData)
    }

    /**
     * Mark that a companion ad break has started
     */
    override fun companionAdBreakStarted(companionAdBreakData: CompanionAdBreakData) {
        currentSession?.companionAdBreakStarted(companionAdBreakData)
    }

    /**
     * Update the current position of content
     */
    override fun currentPositionUpdated(position: Long) {
        // Position updates are ignored until a session has been created.
        currentSession?.currentPositionUpdated(position)
    }

    /**
     * Destroy the current session: removes the listener from the analytics session, destroys it, resets all
     * instance variables, then, if [notifySessionReleased] is set, notifies the [analyticsSessionListener]
     * that the session was released.
     * */
    override fun destroySession(notifySessionReleased: Boolean) {
        // The listener is removed before the session is destroyed, so callbacks fired during
        // teardown do not reach analyticsSessionListener.
        currentSession?.removeListener(analyticsSessionListener)
        currentSession?.destroySession()
        // Clearing both fields makes every forwarding method a no-op until a new startSession
        // supplies a tracking URL.
        currentSession = null
        trackingUrl = null

        // The release notification is sent last, after all state is reset, so a listener that
        // reacts to it sees no live session.
        if (notifySessionReleased) {
            analyticsSessionListener.notifySSAISessionReleased()
        }
    }

    /**
     * Mark that a non-linear ad has ended
     */
    override fun nonLinearAdEnded(nonLinearAdData: NonLinearAdData) {
        currentSession?.nonLinearAdEnded(nonLinearAdData)
    }

    /**
     * Mark that a non-linear ad has been shown
     */
    override fun nonLinearAdShown(nonLinearAdData: NonLinearAdData) {
        currentSession?.nonLinearAdShown(nonLinearAdData)
    }

    /**
     * Mark that a non-linear ad has started
     */
    override fun nonLinearAdStarted(nonLinearAdData: NonLinearAdData) {
        currentSession?.nonLinearAdStarted(nonLinearAdData)
    }

    /**
     * Notifies an [AdQuartileListener] of the quartile reach for a companion ad. The [currentSession]
     * variable is a [MediaTailorAnalyticsSession] object, which is a subclass of [AdQuartileListener].
     */
    override fun onCompanionQuartileReached(
        quartile: Quartile,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ) {
        currentSession?.onCompanionQuartileReached(quartile, companionAdData, companionAdBreakData)
    }

    /**
     * Notifies an [AdQuartileListener] of the quartile reach for AdData. The [currentSession]
     * variable is a [MediaTailorAnalyticsSession] object, which is a subclass of [AdQuartileListener].
     */
    override fun onQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) {
        currentSession?.onQuartileReached(quartile, adData, adBreak)
    }

    /**
     * Forwards the retry notice only when a session exists. Without one, the error is dropped.
     */
    override fun sessionWillRetry(error: CommonPlayerError) {
        currentSession?.sessionWillRetry(error)
    }
    // endregion

    // region Private Methods
    /**
     * Create and configure the analytics session
     * */
    private fun initialiseAnalyticsSession() {
        // A null tracking URL leaves any existing session untouched. Otherwise the new session
        // replaces currentSession and receives the listener immediately, so no events are missed
        // between creation and registration.
        trackingUrl?.let { tracking ->
            currentSession = analyticsSessionFactory.createSession(
                ssaiTrackingUrl = tracking,
                isAdsOnPauseEnabled = isAdsOnPauseEnabled,
                isFrameAdsEnabled = isFrameAdsEnabled,
                isInfiniteDvrWindow = isInfiniteDvrWindow,
                isServerSideAds = disablePreInit,
                isPaginationEnabled = isPaginationEnabled
            ).apply { addListener(analyticsSessionListener) }
        }
    }

    /**
     * Request the new tracking data from the existing tracking endpoint.
     * */
    private suspend fun requestTrackingResponse() {
        trackingUrl?.let {
            // Each call builds a new session from the factory, overwriting any existing one, and
            // then performs an initial refresh.
            initialiseAnalyticsSession()
            currentSession?.refresh()
        }
    }
    // endregion
}
