/*
 * Reports viewing progress by sending tracking pings while content plays. beginTracking picks the
 * cue's videoView URL, takes a copy of the configured thresholds and sends an initial ping. Each
 * store update refreshes the settings and then passes the player time to onPlayheadUpdated. That
 * method adds forward playhead movement to a counter; when a threshold or the fixed interval is
 * reached, it sends a ping with ct set to that value and resets the counter. Seeks and ad breaks
 * set a pause flag that stops counting until tracking is resumed.
 */
package com.solroria.main.ads.adapters

import com.solroria.common.models.AdSettings
import com.solroria.common.time.ReTime
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.state.AppState
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.rekotlin.StateSubscriber
import timber.log.Timber

/**
 * This class is responsible for tracking video view events.
 */
class FWVideoViewManager(
        private val client: OkHttpClient
) : VideoViewManagerDelegate,
        StateSubscriber<AppState> {
    companion object {
        const val LOG_TAG = "[FWVideoViewManager]"
    }

    private var contentTrackingUrl: String? = null
    private var inAdBreak: Boolean = false
    private var previousPlayhead: ReTime? = null
    private var trackingActive: Boolean = false
    private var trackingPaused: Boolean = false
    private var viewTime: Long = 0L

    private var viewTimes: List<Long> = AdSettings.DEFAULT_VIEW_TIMES
    /**
     * Thresholds not yet reported in the current session. Once this list is empty, pings fall back
     * to every viewInterval seconds of viewing.
     */
    private var updatedViewTimes: List<Long> = emptyList()
    private var viewInterval: Long = 300L

    init {
        ReStore.store.subscribe(this)
    }

    /**
     * Returns the ct value to report, or null. Zero or backward deltas add nothing, and the first
     * call only records the playhead. The value returned is the threshold reached, not the total:
     * with thresholds [30, 60] and viewTime going from 28 to 31, it returns 30.
     */
    private fun computeViewTime(playhead: ReTime): Long? {
        val savedPlayhead = previousPlayhead

        val emitTime = if (savedPlayhead != null) {
            val deltaTime = playhead.asSeconds() - savedPlayhead.asSeconds()

            if (deltaTime > 0L) {
                viewTime += deltaTime

                if (updatedViewTimes.isNotEmpty()) {
                    updatedViewTimes.firstOrNull { vt ->
                        viewTime >= vt
                    }
                } else if (viewTime >= viewInterval) {
                    viewInterval
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        // Stored even when no time was added, so the next delta is measured from this point.
        previousPlayhead = playhead

        return emitTime
    }

    /**
     * Replaces an existing init=1 or init=0 with the given flag. It then sets ct by replacing
     * ct=0, or appends ct if that is absent. For example, with initial true and viewTime 0,
     * "...init=0&ct=0" becomes "...init=1&ct=0".
     */
    private fun generateTrackingUrl(
            trackingUrl: String,
            viewTime: Long,
            initial: Boolean
    ): String {
        val initId = "init=${if (initial) 1 else 0}"

        var updatedUrl = if (trackingUrl.contains("init=1")) {
            trackingUrl.replace("init=1", initId)
        } else {
            trackingUrl.replace("init=0", initId)
        }

        updatedUrl = if (updatedUrl.contains("ct=0")) {
            updatedUrl.replace("ct=0", "ct=$viewTime")
        } else {
            "$updatedUrl&ct=$viewTime"
        }

        return updatedUrl
    }

    private fun onPlayheadUpdated(playhead: ReTime) {
        if (!trackingActive || trackingPaused) return

        val trackingUrl = contentTrackingUrl ?: return

        computeViewTime(playhead)?.let { vt ->
            Timber.d("${LOG_TAG} > tracking videoView > ct=$vt")
            trackVideoView(trackingUrl, vt)
            // Removes thresholds up to the one just sent, so each fires once. Because viewTime is
            // reset to 0, the next threshold counts from this ping: after 30 fires, 60 needs 60
            // more seconds.
            updatedViewTimes = updatedViewTimes.filter { it > vt }
            viewTime = 0L
        }
    }

    private fun trackVideoView(
            trackingUrl: String,
            viewTime: Long,
            initial: Boolean = false
    ) {
        val updatedTrackingUrl = generateTrackingUrl(trackingUrl, viewTime, initial)

        val request = Request.Builder()
                .url(updatedTrackingUrl)
                .build()

        // The request runs asynchronously. A failure is only logged and never retried; a response
        // is closed so its resources are released.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e("${LOG_TAG} > viewView request failed")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
                Timber.d("${LOG_TAG} > viewView request successful")
            }
        })
    }

    override fun beginTracking(adCue: ResolvedAdCue) {
        val trackingUrls = adCue.vmapAdBreak.trackingEvents.mapNotNull { event -> event.url }
        // If no URL contains cn=videoView, tracking stays inactive and no initial ping is sent.
        contentTrackingUrl = trackingUrls.firstOrNull { it.contains("cn=videoView") }

        contentTrackingUrl?.let { trackingUrl ->
            println("$LOG_TAG Begin tracking > trackingUrl: $trackingUrl")
            // Thresholds are copied only here, so config changes to viewTimes take effect at the
            // next beginTracking.
            updatedViewTimes = viewTimes.toList()
            trackingActive = true
            trackVideoView(trackingUrl, 0L, initial = true)
        }
    }

    override fun seekComplete(playhead: ReTime) {
        if (trackingActive && !inAdBreak) {
            // Sets the anchor to the seek target so the jump is not counted as viewed time. During
            // an ad break, tracking stays paused.
            previousPlayhead = playhead
            trackingPaused = false
            println("$LOG_TAG > tracking videoView resumed after seeking")
        }
    }

    override fun seekStarted() {
        if (trackingActive) {
            trackingPaused = true
            println("$LOG_TAG > tracking videoView paused for seeking")
        }
    }

    override fun pauseTracking() {
        if (trackingActive) {
            trackingPaused = true
            println("$LOG_TAG > tracking videoView paused for AdBreak")
        }
    }

    override fun resumeTracking() {
        if (trackingActive) {
            trackingPaused = false
            println("$LOG_TAG > tracking videoView resumed from AdBreak")
        }
    }

    override fun newState(state: AppState) {
        state.configState?.playerVars?.let { playerVars ->
            viewTimes = playerVars.adSettings.viewTimes
            viewInterval = playerVars.adSettings.viewInterval
        }

        state.playerState?.let { playerState ->
            onPlayheadUpdated(playerState.currentTime)
        }

        // This runs after the playhead is processed, so seekComplete sees the ad state from the
        // latest update.
        state.adState?.let { adState -> inAdBreak = adState.currentAdCue != null }
    }
}
