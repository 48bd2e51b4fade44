/*
 * Turns callbacks from a linear player and its ad layer into broadcasts for the rest of the app.
 * Most callbacks that report something call sendBroadcastWithEvent with an event category, a
 * specific event constant and an optional payload; the rest only delegate to the interface default
 * or log. Ad events carry maps built by toAdBreak and toAdInstance, and errors are wrapped in a
 * CloudpathError whose location is taken from the current thread's stack trace. The only state is
 * the Context, which is read lazily on first use, so the supplier is not called when the
 * dispatcher is constructed.
 */
package com.cylara.cpc.player.broadcast

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cylara.cpc.cloudpathshared.CloudpathError
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver.CPAdObserverAdBreak
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver.CPAdObserverAdBreakEnded
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstance
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstanceEnded
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver.CPAdObserverAdPoints
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver.CPAdObserverMicrositeClose
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver.CPAdObserverMicrositeOpen
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver.CPAdObserverPauseAdShow
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPContentLoadStatus.CPContentLoadStatusPlayerReady
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPContentType.CPContentTypeMaster
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver.CloudpathErrorAccessRequestFailed
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver.CloudpathErrorGeneric
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBuffering
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverEndCard
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverFirstFrame
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverReachedTheEnd
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStarted
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackStatus.CPPlaybackStatusCaptionsOff
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackStatus.CPPlaybackStatusCaptionsOn
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPaused
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped
import com.cylara.cpc.cloudpathshared.CloudpathShared.sendBroadcastWithEvent
import com.cylara.cpc.player.AccessFailed
import com.cylara.cpc.player.AccessFailed.IOError
import com.cylara.cpc.player.AccessFailed.NoStreamError
import com.cylara.cpc.player.AccessFailed.ResponseError
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.MediaError
import com.cylara.cpc.player.MediaFormat
import com.cylara.cpc.player.MediaLoadCanceled
import com.cylara.cpc.player.MediaLoadCompleted
import com.cylara.cpc.player.MediaLoadError
import com.cylara.cpc.player.MediaLoadStarted
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.PlayerMetadata
import com.cylara.cpc.player.PlayerTracksChanged
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.ads.AdBreak
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.manifest.Manifest
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.round
import kotlin.math.roundToInt
import app.logging.Log2

/**
 * Takes a Context supplier rather than a Context, so the Context is fetched only when the first
 * broadcast is sent. Implements both listener interfaces, so one instance can be registered with
 * the player and with the ad layer.
 */
class BroadcastDispatcher(private val getContext: () -> Context) :
    LinearPlayerListener, AdsPlaybackListener {

    /**
     * NONE mode does no locking, so if two threads reach the first access at the same time,
     * getContext can run more than once. After that, the stored value is reused.
     */
    private val context by lazy(NONE) { getContext() }

    /**
     * Builds the payload for ad-break start and end. Duration uses kotlin.math.round, which rounds
     * ties to even: a 30.5 s break gives 30 and 31.5 gives 32. The "branelioAd" flag comes from
     * the current ad instance, not from the break.
     */
    private fun AdPlaybackEvent.toAdBreak(): Map<String, Any> {
        return mapOf(
            "CPAdPodDurationKey" to round(adBreak.durationInSeconds).toInt(),
            "CPAdBreakTypeKey" to adBreak.type.name,
            "CPNumAdsKey" to adBreak.adsCount,
            "CPAdIndexKey" to adBreak.index,
            "CPAdStartTime" to adBreak.startTimeInMillis,
            "branelioAd" to adInstance.isBraneLio,
        )
    }

    /**
     * Builds the payload for ad-instance start and end. The title is stored under both
     * "episodeName" and "CPAdTitle". CPAdIndexKey holds the instance index here but the break
     * index in toAdBreak. Duration uses roundToInt, which rounds ties up, so 30.5 s gives 31,
     * unlike the break map.
     */
    private fun AdPlaybackEvent.toAdInstance(): Map<String, Any> {
        return mapOf(
            "episodeName" to adInstance.title,
            "CPAdDurationKey" to adInstance.durationInSeconds.roundToInt(),
            "CPAdIdKey" to adInstance.id,
            "CPAdTitle" to adInstance.title,
            "CPAdBreakTypeKey" to adBreak.type.name,
            "CPAdIndexKey" to adInstance.index,
            "branelioAd" to adInstance.isBraneLio,
        )
    }

    override fun onAdBreakEnd(event: AdPlaybackEvent, playhead: Float) {
        super.onAdBreakEnd(event, playhead)
        // Sends the same map shape as onAdBreakStart, so receivers can match start and end by
        // index and start time.
        sendBroadcastWithEvent(
            context,
            CPEventType.CPAdObserver,
            CPAdObserverAdBreakEnded,
            event.toAdBreak()
        )
    }

    override fun onAdBreakStart(event: AdPlaybackEvent, playhead: Float) {
        super.onAdBreakStart(event, playhead)
        sendBroadcastWithEvent(
            context,
            CPEventType.CPAdObserver,
            CPAdObserverAdBreak,
            event.toAdBreak()
        )
    }

    override fun onAdCuePoints(adBreaks: List<AdBreak>) {
        super.onAdCuePoints(adBreaks)
        // Each break's start position as a percentage of the video duration
        val positionsForCue = mapOf(
            "CPAdPositionsKey" to adBreaks.map { (100 * it.startTimeInSeconds / it.videoDuration).toDouble() }
                .toDoubleArray()
        )
        // The positions map is copied into a HashMap before sending, while the ad maps elsewhere
        // are passed as returned by mapOf.
        sendBroadcastWithEvent(
            context,
            CPEventType.CPAdObserver,
            CPAdObserverAdPoints,
            HashMap(positionsForCue)
        )
    }

    override fun onAdInstanceEnd(event: AdPlaybackEvent, playhead: Float) {
        super.onAdInstanceEnd(event, playhead)
        sendBroadcastWithEvent(
            context,
            CPEventType.CPAdObserver,
            CPAdObserverAdBreakInstanceEnded,
            event.toAdInstance()
        )
    }

    /**
     * The quartile and midpoint callbacks only delegate to the interface default and broadcast
     * nothing.
     */
    override fun onAdInstanceFirstQuartile(event: AdPlaybackEvent, playhead: Float) {
        super.onAdInstanceFirstQuartile(event, playhead)
    }

    override fun onAdInstanceMidpoint(event: AdPlaybackEvent, playhead: Float) {
        super.onAdInstanceMidpoint(event, playhead)
    }

    override fun onAdInstanceStart(event: AdPlaybackEvent, playhead: Float) {
        super.onAdInstanceStart(event, playhead)
        sendBroadcastWithEvent(
            context,
            CPEventType.CPAdObserver,
            CPAdObserverAdBreakInstance,
            event.toAdInstance()
        )
    }

    override fun onAdInstanceThirdQuartile(event: AdPlaybackEvent, playhead: Float) {
        super.onAdInstanceThirdQuartile(event, playhead)
    }

    /**
     * Future ad breaks are not broadcast; only the default runs.
     */
    override fun onFutureAdBreakDetected(cuePointId: String, playhead: Float, duration: Float) {
        super.onFutureAdBreakDetected(cuePointId, playhead, duration)
    }

    /**
     * None of the four media-source load callbacks broadcasts.
     */
    override fun onMediaSourceLoadCanceled(event: MediaLoadCanceled) {
        super.onMediaSourceLoadCanceled(event)
    }

    override fun onMediaSourceLoadCompleted(event: MediaLoadCompleted) {
        super.onMediaSourceLoadCompleted(event)
    }

    /**
     * Only logs the event. Unlike its neighbours, it does not call the interface default.
     */
    override fun onMediaSourceLoadError(event: MediaLoadError) {
        Log2.info("BroadcastDispatcher", "[onMediaSourceLoadError] #xy; error: %s", event)
    }

    override fun onMediaSourceLoadStarted(event: MediaLoadStarted) {
        super.onMediaSourceLoadStarted(event)
    }

    /**
     * Microsite events carry no payload; only the event constant tells open from close.
     */
    override fun onMicrositeClose() {
        sendBroadcastWithEvent(
            context,
            CPEventType.CPAdObserver,
            CPAdObserverMicrositeClose,
            null
        )
    }

    override fun onMicrositeOpen() {
        sendBroadcastWithEvent(
            context,
            CPEventType.CPAdObserver,
            CPAdObserverMicrositeOpen,
            null
        )
    }

    override fun onNextProgramAuthorized(linear: Media.Linear) {
        super.onNextProgramAuthorized(linear)
    }

    /**
     * Does not go through sendBroadcastWithEvent. It sends a plain local Intent with action
     * "BionicNewProgram" and a "tmsId" extra, so receivers must register for that action with
     * LocalBroadcastManager.
     */
    override fun onNextProgramStart(program: NextProgramStart, timeInfo: TimeInfo) {
        Log2.verbose("BroadcastDispatcher", "[onPlayerStop] tmsId: %s, timeInfo: %s", program, timeInfo)

        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("BionicNewProgram").apply {
                putExtra("tmsId", program.tmsId)
            }
        )
    }

    /**
     * Reports an access failure as a CPErrorObserver event and logs it first.
     */
    override fun onPlayerAccessFailed(failed: AccessFailed) {
        Log2.info("BroadcastDispatcher", "[onPlayerAccessFailed] #xy; accessFailed: %s", failed)

        // Frame of the caller, reported as the error's origin
        val fileName = Thread.currentThread().stackTrace[2].className
        val lineNumber = Thread.currentThread().stackTrace[2].lineNumber

        // This when expression has no else branch, so adding a new AccessFailed subtype stops
        // compilation here until it is mapped. IOError and NoStreamError share one type;
        // ResponseError maps to null.
        val errorType = when (failed) {
            is IOError -> CloudpathErrorAccessRequestFailed
            is NoStreamError -> CloudpathErrorAccessRequestFailed
            is ResponseError -> null
        }

        // CloudpathError(errorType, description, location in code, error code, location, guid, content type)
        val error = CloudpathError(
            errorType,
            failed.toString(),
            "$fileName|$lineNumber",
            (failed as? ResponseError)?.errorCode ?: "",
            "",
            failed.guid,
            failed.contentType.toCloudpathContentType()
        )

        // The error type doubles as the event constant and the whole CloudpathError is the
        // payload. For ResponseError that constant is null. The error code field is filled only
        // for ResponseError and is empty for the other subtypes.
        sendBroadcastWithEvent(
            context,
            CPEventType.CPErrorObserver,
            error.errorType,
            error
        )
    }

    /**
     * User pause and resume actions only delegate. Playback state is broadcast from onPlayerPause
     * and onPlayerResume instead.
     */
    override fun onPlayerActionPause() {
        super.onPlayerActionPause()
    }

    override fun onPlayerActionResume() {
        super.onPlayerActionResume()
    }

    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        Log2.verbose("BroadcastDispatcher", "[onPlayerBufferingChanged] isBuffering: %s", isBuffering)
        // When buffering starts, only Buffering is sent. When it ends, Started and then Playing
        // are sent, in that order, whatever state playback was in before.
        if (isBuffering) {
            sendBroadcastWithEvent(
                context,
                CPEventType.CPPlaybackProgressObserver,
                CPPlaybackProgressObserverBuffering,
                null
            )
        } else {
            sendBroadcastWithEvent(
                context,
                CPEventType.CPPlaybackProgressObserver,
                CPPlaybackProgressObserverStarted,
                null
            )
            sendBroadcastWithEvent(
                context,
                CPEventType.CPPlaybackStatus,
                CPPlaybackStatusPlaying,
                null
            )
        }
    }

    /**
     * Caption state is sent under CPPlaybackStatus, the same category as play, pause and stop.
     */
    override fun onPlayerClosedCaptionsDisabled() {
        Log2.verbose("BroadcastDispatcher", "[onPlayerClosedCaptionsDisabled] no args")

        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackStatus,
            CPPlaybackStatusCaptionsOff,
            null
        )
    }

    override fun onPlayerClosedCaptionsEnabled() {
        Log2.verbose("BroadcastDispatcher", "[onPlayerClosedCaptionsEnabled] no args")

        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackStatus,
            CPPlaybackStatusCaptionsOn,
            null
        )
    }

    /**
     * Layout changes such as collapse, expand and minimize only delegate, as do the format,
     * metadata, mute and volume callbacks below.
     */
    override fun onPlayerCollapse() {
        super.onPlayerCollapse()
    }

    override fun onPlayerDownstreamFormatChanged(format: MediaFormat) {
        super.onPlayerDownstreamFormatChanged(format)
    }

    /**
     * Unlike the access and media error paths, this one builds and sends its error through
     * newCloudpathError and broadcastError instead of calling CloudpathError and
     * sendBroadcastWithEvent here. The location string is built the same way.
     */
    override fun onPlayerError(error: PlayerError) {
        Log2.info("BroadcastDispatcher", "[onPlayerError] #xy; error: %s", error)

        val fileName = Thread.currentThread().stackTrace[2].className
        val lineNumber = Thread.currentThread().stackTrace[2].lineNumber
        val cpError = newCloudpathError(error, "$fileName|$lineNumber")
        broadcastError(context, cpError)
    }

    override fun onPlayerExpand() {
        super.onPlayerExpand()
    }

    /**
     * Content load status goes through three steps: PlayerReady when the view is created, Ready
     * here, and Unknown again on stop.
     */
    override fun onPlayerInitialized() {
        Log2.verbose("BroadcastDispatcher", "[onPlayerInitialized] no args")

        sendBroadcastWithEvent(
            context,
            CPEventType.CPContentLoadStatus,
            CPContentLoadStatusReady,
            null
        )
    }

    /**
     * Every media error is reported as CloudpathErrorGeneric with empty error-code and location
     * fields. A null guid is sent as an empty string.
     */
    override fun onPlayerMediaError(mediaError: MediaError) {
        Log2.info("BroadcastDispatcher", "[onPlayerMediaError] #xy; mediaError: %s", mediaError)

        val fileName = Thread.currentThread().stackTrace[2].className
        val lineNumber = Thread.currentThread().stackTrace[2].lineNumber

        // CloudpathError(errorType, description, location in code, error code, location, guid, content type)
        val error = CloudpathError(
            CloudpathErrorGeneric,
            mediaError.toString(),
            "$fileName|$lineNumber",
            "",
            "",
            mediaError.guid ?: "",
            mediaError.contentType.toCloudpathContentType()
        )

        sendBroadcastWithEvent(
            context,
            CPEventType.CPErrorObserver,
            error.errorType,
            error
        )
    }

    override fun onPlayerMetadata(playerMetadata: PlayerMetadata) {
        super.onPlayerMetadata(playerMetadata)
    }

    override fun onPlayerMinimize() {
        super.onPlayerMinimize()
    }

    override fun onPlayerMute() {
        super.onPlayerMute()
    }

    /**
     * isBackground is only logged; pausing in the foreground and in the background sends the same
     * Paused event. onPlayerResume treats its flag the same way.
     */
    override fun onPlayerPause(isBackground: Boolean) {
        Log2.verbose("BroadcastDispatcher", "[onPlayerPause] isBackground: %s", isBackground)

        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackStatus,
            CPPlaybackStatusPaused,
            null
        )
    }

    override fun onPlayerPlay(id: String, media: Media) {
        super.onPlayerPlay(id, media)
    }

    /**
     * Playhead ticks are not broadcast, so receivers get no progress position from this class.
     */
    override fun onPlayerPlayheadTick(
        time: Long,
        absoluteTime: Long,
        duration: Long,
        pdt: Long
    ) {
        super.onPlayerPlayheadTick(time, absoluteTime, duration, pdt)
    }

    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        super.onPlayerPlayingChanged(isPlaying)
    }

    override fun onPlayerRelease() {
        super.onPlayerRelease()
    }

    /**
     * Sends four events in this order: Started, content type Master, Playing, then FirstFrame. The
     * content type is Master for every first frame, whatever the media is.
     */
    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        Log2.verbose("BroadcastDispatcher", "[onPlayerRenderedFirstFrame] timeInfo: %s", timeInfo)

        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackProgressObserver,
            CPPlaybackProgressObserverStarted,
            null
        )
        sendBroadcastWithEvent(
            context,
            CPEventType.CPContentType,
            CPContentTypeMaster,
            null
        )
        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackStatus,
            CPPlaybackStatusPlaying,
            null
        )
        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackProgressObserver,
            CPPlaybackProgressObserverFirstFrame,
            null
        )
    }

    /**
     * Playing is also sent on buffering end, first frame and start of playback, so receivers can
     * get it several times in a row and should treat it as a state, not a one-off event.
     */
    override fun onPlayerResume(isBackground: Boolean) {
        Log2.verbose("BroadcastDispatcher", "[onPlayerResume] fromBackground: %s", isBackground)

        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackStatus,
            CPPlaybackStatusPlaying,
            null
        )
    }

    override fun onPlayerSeek(seekTime: Float) {
        super.onPlayerSeek(seekTime)
    }

    override fun onPlayerStartPlaying() {
        Log2.verbose("BroadcastDispatcher", "[onPlayerStartPlaying]")

        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackStatus,
            CPPlaybackStatusPlaying,
            null
        )
    }

    /**
     * A stop sends Stopped, resets the load status to Unknown, and then sends ReachedTheEnd.
     * ReachedTheEnd is sent on every stop, not only at the end of the content.
     */
    override fun onPlayerStop() {
        Log2.verbose("BroadcastDispatcher", "[onPlayerStop] no args")

        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackStatus,
            CPPlaybackStatusStopped,
            null
        )
        sendBroadcastWithEvent(
            context,
            CPEventType.CPContentLoadStatus,
            CPContentLoadStatusUnknown,
            null
        )
        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackProgressObserver,
            CPPlaybackProgressObserverReachedTheEnd,
            null
        )
    }

    /**
     * Timeline and track changes only delegate.
     */
    override fun onPlayerTimelineChanged(timeline: Manifest) {
        super.onPlayerTimelineChanged(timeline)
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        super.onPlayerTracksChanged(tracksChanged)
    }

    override fun onPlayerUnmute() {
        super.onPlayerUnmute()
    }

    /**
     * Sent when the player view exists, before onPlayerInitialized sends Ready.
     */
    override fun onPlayerViewCreated() {
        Log2.verbose("BroadcastDispatcher", "[onPlayerViewCreated] no args")

        sendBroadcastWithEvent(
            context,
            CPEventType.CPContentLoadStatus,
            CPContentLoadStatusPlayerReady,
            null
        )
    }

    override fun onPlayerVolumeChange(volume: Float) {
        super.onPlayerVolumeChange(volume)
    }

    /**
     * The payload here is the bare URL string, not a map.
     */
    override fun onShowPauseAd(url: String) {
        sendBroadcastWithEvent(
            context,
            CPEventType.CPAdObserver,
            CPAdObserverPauseAdShow,
            url
        )
    }

    /**
     * This is not an interface override, so the owner of the dispatcher must call it directly. It
     * sends the EndCard progress event with no payload.
     */
    fun onSleBingeEventTriggered() {
        sendBroadcastWithEvent(
            context,
            CPEventType.CPPlaybackProgressObserver,
            CPPlaybackProgressObserverEndCard,
            null
        )
    }
}
