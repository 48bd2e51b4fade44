/*
 * Forwards player, ad and lifecycle events to the Conviva SDK. initSdkAndClient must run first:
 * until then videoAnalytics is null, and each report call is skipped through safe calls.
 * createSessionWithMetadata fills the shared contentInfo map, which updateSessionMetadata and
 * playbackStarted then reuse. reportError also passes the error on to the listener, and
 * closeSession ends playback and releases the SDK objects.
 */
package com.solroria.adinsertion.analytics

import android.content.Context

import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics

class ConvivaApi(
    val data: ConvivaData,
    val context: Context,
    val listener: AnalyticsStateListener,
    private val delegate: AnalyticsDelegate
) : AnalyticsApi {
    /**
     * Null until initSdkAndClient builds it, so every method that uses it does nothing before
     * initialization.
     */
    private var videoAnalytics: ConvivaVideoAnalytics? = null
    /**
     * Metadata that accumulates across calls; createSessionWithMetadata writes most keys and
     * updateSessionMetadata rewrites only "duration".
     */
    private val contentInfo: MutableMap<String, Any> = hashMapOf()

    override fun initSdkAndClient(gatewayUrl: String, customerKey: String) {
        ConvivaAnalytics.init(context, customerKey)
        // A repeated init call re-runs ConvivaAnalytics.init but keeps the existing video
        // analytics and player binding.
        if (videoAnalytics == null) {
            videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
            val player = delegate.getPlayer()
            videoAnalytics?.setPlayer(player)
        }
    }

    override fun adStarted() {
        videoAnalytics?.reportAdBreakStarted(ConvivaSdkConstants.AdPlayer.CONTENT, ConvivaSdkConstants.AdType.CLIENT_SIDE)
    }

    override fun adEnded() {
        videoAnalytics?.reportAdBreakEnded()
    }

    override fun playerSeekEnd() {
        videoAnalytics?.reportPlaybackMetric("playback_seek_ended")
    }

    override fun playerSeekStart(seekToPos: Long) {
        videoAnalytics?.reportPlaybackMetric("playback_seek_started", seekToPos.toInt())
    }

    override fun updateRenderedFramerate(frameRate: Int) {
        videoAnalytics?.reportPlaybackMetric("playback_frame_rate", frameRate)
    }

    override fun playbackEnded() {
        videoAnalytics?.reportPlaybackEnded()
    }

    override fun updateSessionMetadata(duration: Long) {
        // The whole map is resent only on a change; for example, with 120L stored, a call with 120
        // does nothing, while 121 stores and pushes. A missing key reads as null, so the first
        // call always pushes.
        if (contentInfo["duration"] != duration) {
            contentInfo["duration"] = duration
            videoAnalytics?.setContentInfo(contentInfo)
        }
    }

    override fun createSessionWithMetadata() {
        // Joins title, pid and channel with underscores; for example "Final", 42 and "A" give
        // "Final_42_A".
        val assetName =
            String.format("%s_%s_%s", data.sourceTitle, data.pid, data.sourceChannel)
        contentInfo["assetName"] = assetName
        contentInfo["playerName"] = data.playerName
        contentInfo["streamUrl"] = data.sourceUrl
        contentInfo["isLive"] = data.isLive
        contentInfo["viewerId"] = data.viewerId
        contentInfo["isOlympics"] = data.isOlympics().toString()
        contentInfo["camera"] = data.sourceName
        contentInfo["assetId"] = data.assetId
        contentInfo["sourceUrl"] = data.sourceUrl
        contentInfo["eventTitle"] = data.sourceTitle
        contentInfo["eventPID"] = data.pid.toString()
        contentInfo["trackName"] = data.trackName
        contentInfo["provider"] = data.provider
        contentInfo["sport"] = data.sport
        contentInfo["appVersion"] = data.appVersion
        contentInfo["channel"] = data.sourceChannel
        contentInfo["playerVersion"] = data.playerVersion
        contentInfo["league"] = data.league
        contentInfo["appName"] = data.applicationName
        contentInfo["playerName"] = data.playerName
        contentInfo["duration"] = data.duration.asSeconds()
        // Pushes the complete map at once, so every key set above reaches the SDK together.
        videoAnalytics?.setContentInfo(contentInfo)

    }

    override fun appBackgrounded() {
        ConvivaAnalytics.reportAppBackgrounded()
    }

    override fun appForegrounded() {
        ConvivaAnalytics.reportAppForegrounded()
    }

    override fun reportError(errorMessage: String, isFatal: Boolean) {
        // isFatal true maps to FATAL severity and false maps to WARNING.
        val level = if (isFatal) ConvivaSdkConstants.ErrorSeverity.FATAL else ConvivaSdkConstants.ErrorSeverity.WARNING
        videoAnalytics?.reportPlaybackError(errorMessage, level)
        // The listener is notified even when videoAnalytics is null and nothing reached the SDK.
        listener.onError(errorMessage, isFatal)
    }

    override fun setResource(cdnName: String?) {
        // A separate one-key map that is not merged into contentInfo; a null cdnName is sent as a
        // null value.
        val quality = hashMapOf<String, Any?>("defaultResource" to cdnName)
        videoAnalytics?.setContentInfo(quality)
    }

    override fun playbackStarted() {
        // Sends the accumulated contentInfo, so the metadata is included only if
        // createSessionWithMetadata ran earlier.
        videoAnalytics?.reportPlaybackRequested(contentInfo)
    }

    override fun closeSession() {
        // Runs only once a session id exists. playbackEnded is called before release so that the
        // end is reported while the object is still live.
        if (videoAnalytics != null && videoAnalytics?.sessionId != null) {
            playbackEnded()
            videoAnalytics?.release()
            ConvivaAnalytics.release()
        }
    }
}
