/*
 * Listens to the redux store and turns each AppState update into ad tracking calls and ad cue
 * resolution. newState copies player, ad, config and manifest values into private fields. Those
 * fields decide which cues resolveAdCues requests, and they drive the tracker calls for break
 * start and end, ad switches, progress, fullscreen, mute and clicks. Resolved cues are cached by
 * cue id, so a cached cue is not requested again, and the whole cache is dispatched back to the
 * store. dispose must be called to end the store subscription.
 */
package com.solroria.main.ads

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.solroria.common.constants.AdLevel
import com.solroria.common.models.AdOptions
import com.solroria.common.models.ClipResource
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.common.time.ReTime.Companion.ZERO_TIME
import com.solroria.common.time.Seconds
import com.solroria.main.ads.adapters.AdManagerDelegate
import com.solroria.main.ads.models.AdCue
import com.solroria.main.ads.models.getAdCueByVmap
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.UpdateResolvedAdCuesAction
import com.solroria.main.redux.state.AppState
import com.solroria.main.redux.state.PlayerState

import org.rekotlin.StoreSubscriber

class ReAdManagerImpl(
    private val adManagerDelegate: AdManagerDelegate,
    private val adTrackerDelegate: AdTrackerDelegate,
    private val context: Context
) : ReAdManager, StoreSubscriber<AppState> {

    companion object {
        private const val LOG_TAG = "[AdTracking]"
    }

    /**
     * Last clicked ad id seen in state; a click is tracked only when the state value changes to a
     * different non-null id.
     */
    private var clickedAdId: String? = null
    private var currentAdCue: ResolvedAdCue? = null
    private var currentAdId: String? = null
    /**
     * Manifest segment index; while it is 0, live midroll cues fail the index check in
     * shouldResolveAdCue and are not requested.
     */
    private var entryIdx = 0
    /**
     * Stays null until the first positive playback time, and after that it only moves backwards
     * (see checkForSeek).
     */
    private var entryTime: ReTime? = null
    private var isClip = false
    private var isFullscreen = false
    private var isMuted = false

    private var playerHeight = 0
    private var playerWidth = 0

    private var options: AdOptions = AdOptions()
    private var isLive = true
    private var contentDuration: ReTime = ReTime.ZERO_TIME
    private var pdtStartTime: MilliSeconds = ReTime.ZERO_TIME.convertToMilliSeconds()
    private var currentTime: ReTime = ReTime.ZERO_TIME

    /**
     * Cache of resolved cues keyed by AdCue.id, which adCueNotResolved uses to skip cues already
     * fetched.
     */
    private val resolvedAdCues = HashMap<String, ResolvedAdCue>()

    private val callbackListener = ReTrackerCallbackListener()

    init {
        // callbackListener is declared above this block, so it is already initialized when it is
        // handed to the tracker.
        ReStore.store.subscribe(this)
        adTrackerDelegate.setTrackerCallbackListener(callbackListener)
    }

    /**
     * Manages the ad clicked event.
     * @param clickedAdIdFromState Checks that the id from the redux state has changed,
     * @param currentAdCue if non-null it means that the current ad being played is part of the
     * current ad cue.
     * @param adId is the id of the ad itself, given by vast.
     *
     */
    private fun adClickManager(
        clickedAdIdFromState: String?,
        currentAdCue: ResolvedAdCue?,
        adId: String?
    ) {
        // Example: state "a" then "a" tracks once; "a", null, "a" tracks twice, because null
        // resets clickedAdId below.
        if (clickedAdId != clickedAdIdFromState && clickedAdIdFromState != null) {
            adTrackerDelegate.trackAdClick()
            adTrackerDelegate.trackAdInvitationAccepted()
            //get the url from the vast creative.
            val creative =
                currentAdCue?.getVastCreatives(adId ?: "", ResolvedAdCue.CreativeType.LINEAR)
                    ?.mapNotNull { it.linear }?.firstOrNull()
            // Opens the first clickthrough url of the ad's first linear creative in a view
            // activity.
            creative?.getClickthrough()?.first()?.run {
                val viewNewUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(this.url))
                context.startActivity(viewNewUrlIntent)
            }
        }
        clickedAdId = clickedAdIdFromState
    }

    private fun adCueNotResolved(adCue: AdCue) = !resolvedAdCues.containsKey(adCue.id)

    /**
     * The complete check runs before the start check, so a null state ends the break. If state
     * goes straight from one cue to another, neither branch runs and the first cue stays current.
     */
    private fun checkForAdBreakStartCompleteUpdate(adCue: ResolvedAdCue?) {
        //check for vast complete
        if (currentAdCue != null && adCue == null) {
            adTrackerDelegate.adCueComplete()
            currentAdCue = null
        }
        //check for vast start
        if (currentAdCue == null && adCue != null) {
            currentAdCue = adCue
            adTrackerDelegate.adCueStart(adCue)
        }
        callbackListener.currentAdCue = currentAdCue
    }

    private fun checkForAdStartCompleteUpdate(adId: String?) {
        if (adId != currentAdId) {
            currentAdId = adId
            // When no cue is current, the ad passed is null.
            adTrackerDelegate.switchAds(currentAdCue?.getAd(adId ?: ""), isLive)
        }
    }

    private fun checkForAdUpdates(playerState: PlayerState) {
        // Progress, fullscreen and mute are tracked only during a break. The flags change only
        // here, so a toggle outside a break is reported at the first update inside one.
        currentAdCue?.run {
            adTrackerDelegate.updateProgress(playerState.currentTime)
            //check for fullscreen update
            if (!isFullscreen && playerState.fullscreen) {
                isFullscreen = true
                adTrackerDelegate.trackAdFullScreen(true)
            } else if (isFullscreen && !playerState.fullscreen) {
                isFullscreen = false
                adTrackerDelegate.trackAdFullScreen(false)
            }
            //check for mute update
            if (!isMuted && playerState.muted) {
                isMuted = true
                adTrackerDelegate.trackAdMuted(true)
            } else if (isMuted && !playerState.muted) {
                isMuted = false
                adTrackerDelegate.trackAdMuted(false)
            }
        }
    }

    /**
     * Example: first time 30s sets entry 30s, a later 10s lowers it to 10s, and 50s leaves it at
     * 10s; a zero time leaves it null.
     */
    private fun checkForSeek(currentTime: ReTime) {
        entryTime?.run {
            if (currentTime < entryTime!!) {
                entryTime = currentTime
            }
        } ?: run {
            if (currentTime > ZERO_TIME) {
                entryTime = currentTime
            }
        }
    }

    override fun dispose() {
        ReStore.store.unsubscribe(this)
    }

    override suspend fun resolveAdCues(adCues: List<AdCue>): List<ResolvedAdCue> {
        // All eligible, uncached cues share one ad tag URI. Each VMAP ad break is matched back to
        // a cue, and for non-live content the cue is shifted by pdtStartTime.
        adCues.filter(this::adCueNotResolved).filter(this::shouldResolveAdCue).let {
            if (it.isNotEmpty()) {
                //get the ad tag uri for the ad cue
                val adTagUri = adManagerDelegate.getAdTagUriForAdCues(
                    it, isLive, isClip,
                    contentDuration.asSeconds(), playerWidth, playerHeight, options
                )
                //resolve the ad tag uri
                adManagerDelegate.parseVmapFromUrl(adTagUri)?.run {
                    adBreaks?.forEach { vab ->
                        it.getAdCueByVmap(vab)?.let { adCue ->
                            val resolvedAdCue = ResolvedAdCue(adCue, vab)
                            if (!isLive) {
                                resolvedAdCue.setUpdatedTimeline(pdtStartTime)
                            }
                            // A cue whose start is negative is not cached, so it will be requested
                            // again on the next call.
                            if (resolvedAdCue.timeRange.start >= ZERO_TIME) {
                                resolvedAdCues[adCue.id] = resolvedAdCue
                            }
                        }
                    }
                }
            }
        }

        // The whole cache is dispatched whenever it is non-empty, even if this call resolved
        // nothing new; the full cache is also what gets returned.
        if (!resolvedAdCues.isNullOrEmpty()) {
            ReStore.dispatchMain(UpdateResolvedAdCuesAction(resolvedAdCues.values.toList()))
        }
        return resolvedAdCues.values.toList()
    }

    private fun shouldResolveAdCue(adCue: AdCue): Boolean {
        val adLevel = options.playerVars.adLevel
        // Example: currentTime 100s and maxAdDistance 60 give t = 160s, so after a seek a live
        // midroll at 150s passes and one at 170s does not.
        val t = currentTime.plus(Seconds(options.playerVars.maxAdDistance.toLong()))
        val midrollsEnabled =
            adLevel == AdLevel.ALL || adLevel == AdLevel.MIDROLL_ONLY
        val prerollEnabled =
            adLevel == AdLevel.ALL || adLevel == AdLevel.PREROLL_ONLY
        val adTimeLessThanT = adCue.timeRange.start < t
        // False while entryIdx is 0.
        val adCueAfterOrEqualEntryIdx = entryIdx > 0 && adCue.segmentIdx >= entryIdx
        return if (isLive) {
            when {
                // With no seek, live midrolls need only the index check. If midrolls are disabled,
                // the else branch returns false.
                entryTime == null && adCue.preroll -> prerollEnabled
                //ad break is midroll, and no seek
                entryTime == null && midrollsEnabled -> adCueAfterOrEqualEntryIdx
                //ad cue is midroll and the player has been scrubbed
                else -> !adCue.preroll && (midrollsEnabled && adCueAfterOrEqualEntryIdx) && adTimeLessThanT
            }
        } else {
            when {
                adCue.preroll -> prerollEnabled
                else -> midrollsEnabled
            }
        }
    }

    override fun newState(state: AppState) {
        // Player fields are updated before the ad state is handled, so switchAds sees this
        // update's isLive. Config and manifest values are read last and take effect on later
        // resolveAdCues calls.
        state.playerState?.run {
            playerWidth = this.width
            playerHeight = this.height
            this@ReAdManagerImpl.isLive = this.isLive
            this@ReAdManagerImpl.pdtStartTime = this.pdtStartTime.convertToMilliSeconds()
            this@ReAdManagerImpl.currentTime = this.currentTime
            checkForSeek(currentTime)
            checkForAdUpdates(this)
        }
        state.adState?.run {
            // A null options value keeps the previous options.
            this.options?.let { this@ReAdManagerImpl.options = it }
            //check if ad break has completed
            checkForAdBreakStartCompleteUpdate(this@run.currentAdCue)
            checkForAdStartCompleteUpdate(this.adId)
            adClickManager(
                this.clickedAdId,
                this.currentAdCue,
                this.adId
            )
        }
        state.configState?.let {
            it.resource?.run {
                isClip = this is ClipResource
            }
        }

        state.manifestState?.run {
            // A null entryIdx or duration keeps the previous value.
            entryIdx?.toInt()?.let { this@ReAdManagerImpl.entryIdx = it }
            duration?.let { contentDuration = it }
        }
    }

}
