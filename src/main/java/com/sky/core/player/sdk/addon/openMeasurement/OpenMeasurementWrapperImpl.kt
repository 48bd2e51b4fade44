/*
 * Connects ad playback events to the OM SDK. initialise stores the configuration and reads the
 * OMID script through the resource reader. It then activates the SDK on the main dispatcher,
 * blocking the caller until activation ends. trackAdStart builds a native ad session from the ad's
 * verification data, replaces any earlier session, registers views, and sends loaded, start and
 * impression events. The other track methods forward to the current media events and do nothing
 * while no session is open, and endSession finishes and clears it. initialise must come first,
 * because session creation reads the configuration.
 */
package com.sky.core.player.sdk.addon.openMeasurement

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import com.iab.omid.library.nbcuni1.Omid
import com.iab.omid.library.nbcuni1.adsession.AdEvents
import com.iab.omid.library.nbcuni1.adsession.AdSession
import com.iab.omid.library.nbcuni1.adsession.AdSessionConfiguration
import com.iab.omid.library.nbcuni1.adsession.AdSessionContext
import com.iab.omid.library.nbcuni1.adsession.CreativeType
import com.iab.omid.library.nbcuni1.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.nbcuni1.adsession.ImpressionType
import com.iab.omid.library.nbcuni1.adsession.Owner
import com.iab.omid.library.nbcuni1.adsession.Partner
import com.iab.omid.library.nbcuni1.adsession.VerificationScriptResource
import com.iab.omid.library.nbcuni1.adsession.media.MediaEvents
import com.iab.omid.library.nbcuni1.adsession.media.PlayerState
import com.iab.omid.library.nbcuni1.adsession.media.Position
import com.iab.omid.library.nbcuni1.adsession.media.VastProperties
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdVerificationData
import com.sky.core.player.addon.common.ads.ObstructionViewPurposeType
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.data.AdvertisingViews
import com.sky.core.player.addon.common.playout.ScreenState
import com.sky.core.player.addon.common.util.CoreDelegates
import com.sky.core.player.sdk.addon.openMeasurement.util.ResourceReader

import java.net.URL

class OpenMeasurementWrapperImpl(deviceContext: DeviceContext, private val resourceReader: ResourceReader) : OpenMeasurementWrapper {

    private var omidJS: String? = null
    // Reading this before initialise has been called fails.
    private var configuration: OpenMeasurementConfiguration by CoreDelegates.notNullAfterCalling(::initialise)
    /**
     * The cast throws if the DeviceContext is any other implementation, and only the application
     * context is kept.
     */
    private val context: Context = (deviceContext as DeviceContextImpl).context.applicationContext
    /**
     * adEvents, adSession and mediaEvents are set together in trackAdStart and cleared together in
     * resetSession, so null means no ad is being tracked.
     */
    private var adEvents: AdEvents? = null
    private var adSession: AdSession? = null

    private var mediaEvents: MediaEvents? = null

    /**
     * Skips activation when the SDK is already active; otherwise the result is whatever isActive
     * reports after the blocking activation attempt.
     */
    private fun activateOMSDK(): Boolean {
        if (Omid.isActive()) return true
        runBlocking { performOmidActivation(context) }
        return Omid.isActive()
    }

    /**
     * The player view is registered only when present, and each obstruction's purpose is mapped by
     * enum name.
     */
    private fun addViews(session: AdSession, views: AdvertisingViews) {
        views.playerView?.apply { session.registerAdView(this) }
        views.friendlyObstructionViewList.forEach {
            session.addFriendlyObstruction(it.view, it.purposeType.toOMPurpose(), it.detailedReason)
        }
    }

    /**
     * Gives null when the list is null or empty, or when no entry passes isValid, so no session is
     * built without at least one script resource.
     */
    private fun createNativeAdSession(adVerificationDataList: List<AdVerificationData>?, streamUrl: String?): AdSession? =
        createVerificationScriptResourceList(adVerificationDataList)
            ?.takeIf { it.isNotEmpty() }
            ?.let { resources ->
                val adSessionCtx = AdSessionContext.createNativeAdSessionContext(
                    Partner.createPartner(configuration.partnerName, configuration.playerVersion),
                    omidJS, resources, null, streamUrl)
                val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NATIVE, false)
                AdSession.createAdSession(adSessionConfiguration, adSessionCtx)
            }

    /**
     * URL throws on a malformed address; a null or empty params string selects the variant without
     * parameters, which also drops the vendor.
     */
    private fun createVerificationScriptResource(js: String, vendor: String, verificationParams: String?): VerificationScriptResource {
        val url = URL(js)
        val params = verificationParams ?: ""
        return when {
            params.isNotEmpty() -> VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor, url, params)
            else -> VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url)
        }
    }

    /**
     * Filtering can still leave an empty list, which createNativeAdSession turns into no session;
     * the !! assertions throw if a valid entry lacks url or vendor.
     */
    private fun createVerificationScriptResourceList(adVerificationDataList: List<AdVerificationData>?): List<VerificationScriptResource>? {
        return adVerificationDataList
            ?.takeIf { it.isNotEmpty() }
            ?.filter { it.isValid() }
            ?.map { createVerificationScriptResource(it.url!!, it.vendor!!, it.params) }
    }

    private suspend fun performOmidActivation(context: Context) = withContext(Dispatchers.Main) { Omid.activate(context) }

    /**
     * A non-null skipOffset gives skippable properties with that offset; otherwise non-skippable,
     * with the position left null when adPositionType is null.
     */
    private fun registerAdLoadEvent(adEvents: AdEvents, adPositionType: AdPositionType?, skipOffset: Long?) {
        val properties = skipOffset
            ?.let { VastProperties.createVastPropertiesForSkippableMedia(it, true, adPositionType?.toOMPosition()) }
            ?: VastProperties.createVastPropertiesForNonSkippableMedia(true, adPositionType?.toOMPosition())
        adEvents.loaded(properties)
    }

    /**
     * The session is finished before its references are dropped, so the SDK sees it end.
     */
    private fun resetSession() {
        adSession?.finish()
        adSession = null
        adEvents = null
        mediaEvents = null
    }

    private fun ScreenState.toNativePlayerState() = when (this) {
        ScreenState.FULLSCREEN -> PlayerState.FULLSCREEN
        ScreenState.NORMAL -> PlayerState.NORMAL
    }

    private fun AdPositionType.toOMPosition() = when (this) {
        AdPositionType.MidRoll -> Position.MIDROLL
        AdPositionType.PostRoll -> Position.POSTROLL
        AdPositionType.PreRoll -> Position.PREROLL
    }

    /**
     * valueOf throws when FriendlyObstructionPurpose has no constant with the same name.
     */
    private fun ObstructionViewPurposeType.toOMPurpose() = FriendlyObstructionPurpose.valueOf(name)

    override fun endSession() {
        resetSession()
    }

    override fun initialise(configuration: OpenMeasurementConfiguration, omidResourceName: String, omidResourceExtension: String): Boolean {
        // The configuration is stored before the file read, so it is set even when initialise
        // returns false.
        this.configuration = configuration
        return resourceReader.readFile(omidResourceName, omidResourceExtension)
            ?.let {
                omidJS = it
                activateOMSDK()
            }
            ?: false
    }

    override fun trackAdDidEndBuffering() {
        mediaEvents?.bufferFinish()
    }

    override fun trackAdDidStartBuffering() {
        mediaEvents?.bufferStart()
    }

    override fun trackAdPause() {
        mediaEvents?.pause()
    }

    /**
     * Any other Quartile value sends no event.
     */
    override fun trackAdQuartile(quartile: Quartile) {
        when (quartile) {
            Quartile.FIRST_QUARTILE -> mediaEvents?.firstQuartile()
            Quartile.MID_POINT -> mediaEvents?.midpoint()
            Quartile.THIRD_QUARTILE -> mediaEvents?.thirdQuartile()
            Quartile.VIEWED_TO_COMPLETION -> mediaEvents?.complete()
            else -> Unit
        }
    }

    override fun trackAdResume() {
        mediaEvents?.resume()
    }

    override fun trackAdSkipped() {
        mediaEvents?.skipped()
    }

    override fun trackAdStart(
        duration: Float,
        volume: Float,
        skipOffset: Long?,
        streamUrl: String?,
        adPositionType: AdPositionType?,
        advertisingViews: AdvertisingViews?,
        adVerificationList: List<AdVerificationData>?
    ) {
        // Without a new session the previous one is still ended, so an ad lacking valid
        // verification data stops tracking of the earlier ad.
        val session = createNativeAdSession(adVerificationList, streamUrl) ?: run {
            resetSession()
            return
        }
        // The old session is finished only after the new one is created, and before the new one
        // starts.
        resetSession()
        adEvents = AdEvents.createAdEvents(session)
        mediaEvents = MediaEvents.createMediaEvents(session)
        // Views are added before start so they are known from the session's beginning.
        advertisingViews?.apply { addViews(session, this) }
        session.start()
        adSession = session
        // Order here is loaded, then media start with duration and volume, then impression;
        // adEvents was just assigned, so the impression branch is the one taken.
        adEvents?.apply { registerAdLoadEvent(this, adPositionType, skipOffset) }
        mediaEvents?.start(duration, volume)
        adEvents?.run { impressionOccurred() } ?: resetSession()
    }

    override fun trackAdVolumeChange(volume: Float) {
        mediaEvents?.volumeChange(volume)
    }

    override fun trackPlayerEventChange(screenState: ScreenState) {
        mediaEvents?.playerStateChange(screenState.toNativePlayerState())
    }
}
