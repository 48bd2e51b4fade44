/*
 * Plays media on a Cast receiver in place of a local player. Setters and init store the stream,
 * channel, auth and device details; play() turns them into a JSON custom-data payload and a
 * MediaInfo, then sends a load request through the session's RemoteMediaClient. The session is
 * read from ChromecastData only in init, so init must run before play or any transport call; until
 * then mCastSession is null and those calls do nothing. After a load, one
 * RemoteMediaClient.Callback turns receiver status changes into CloudpathShared broadcasts, and a
 * successful load status sets isReady, which gates the playing-side broadcasts. Transport, volume,
 * mute and caption calls go to the same RemoteMediaClient and update local flags; releaseCPC
 * unregisters the callback.
 */
package com.cylara.cpc.player.ottchromecast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import app.logging.Log2
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.TextTrackStyle
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Status
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.config.GlobalConfig
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.model.Channel
import com.cylara.cpc.core.model.ClosedCaptionsFormat
import com.cylara.cpc.core.module.Module
import com.cylara.cpc.core.nielsen.NielsenTracking
import com.cylara.cpc.player.CPCPlayer
import com.cylara.cpc.player.PlaybackPayload
import com.cylara.cpc.player.PlaybackPayload.Chromecast
import com.cylara.cpc.player.helper.PlayerTrack
import org.json.JSONException
import org.json.JSONObject
import privacy.OneTrustPrefs
import java.io.IOException
import kotlin.math.roundToInt

class OTTCastPlayer : CPCPlayer, Module {
    /**
     * Feeds most payload fields and gives the content id for "ExternalVOD"; replaced by both
     * setMediaItem and onNewProgramAuthorized.
     */
    private var mediaItem: CPMediaItem? = null

    private var context: Context? = null
    /**
     * Only stop() uses this, posting its receiver calls to the main looper rather than running
     * them on the caller's thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept on the 0..10 scale that setVolume accepts; getVolume also overwrites it from the
     * session volume.
     */
    private var currentVolume = 0
    private var isClosedCaptionEnabled = false
    private var format: ClosedCaptionsFormat? = null

    /**
     * channelId and resourceId are set together by setChannel and act as the content id for "Live"
     * and "Record" loads.
     */
    private var channelId: String? = null
    private var channel: Channel? = null

    private var resourceId: String? = null

    /**
     * Sent to the receiver as "authToken" but removed from the copy of the payload that gets
     * logged.
     */
    private var jwtToken: String? = null
    private var mvpd: String? = null
    private var mvpdAdvertisingKey: String? = null
    private var isPlaying = false
    private var isPaused = false
    private var isSeeking = false
    /**
     * Becomes true only when a load request reports success; while it is false, the status
     * callback broadcasts nothing for a playing receiver.
     */
    private var isReady = false
    /**
     * Set by releaseCPC and cleared again by createPlayer.
     */
    private var isReleased = false

    /**
     * Holds the payload only when init receives the Chromecast subtype; otherwise it stays null,
     * and every payload field read from it is null.
     */
    private var playbackPayload: Chromecast? = null
    /**
     * Start offset in whole seconds, multiplied by 1000 for the load request; 0 starts at the
     * beginning.
     */
    private var resumeFromSec = 0

    /**
     * Picks both the content id and the stream type: "Live", "Record" and "ExternalVOD" are
     * special cases, and any other value is used as the content id itself.
     */
    var eventID: String? = null
    private var streamAccessName: String? = null
    private var serviceZip: String? = null
    private var isPlayerInitialized = false
    private var module: com.cylara.cpc.core.config.Module? = null
    /**
     * Becomes true on the first playing status after isReady, so the Started and Master
     * content-type broadcasts go out once per player object.
     */
    private var mVideoStarted = false
    /**
     * Remembers the previous status so that the Playing broadcast fires only when the receiver
     * moves from not playing to playing, not on every status update.
     */
    private var mWasVideoPlaying = false
    /**
     * The one callback currently registered; keeping it lets the next load and releaseCPC
     * unregister it, so status updates are not reported twice.
     */
    private var statusCallback: RemoteMediaClient.Callback? = null

    /**
     * Read only inside the context?.let block of buildAndLoadMediaInformation, so context is set
     * whenever this runs there.
     */
    @SuppressLint("HardwareIds")
    private fun androidID(): String =
        Settings.Secure.getString(context?.getContentResolver(), Settings.Secure.ANDROID_ID)

    /**
     * Builds the custom-data JSON from the stored fields, wraps it in a MediaInfo and sends an
     * autoplay load that starts at resumeFromSec. It then swaps in a fresh status callback. Any
     * JSONException stops the whole step and is only logged, so nothing is loaded. JSONObject.put
     * with a null value drops the key, so fields that are null here, such as a missing pid, are
     * simply absent on the receiver side rather than sent as null.
     */
    private fun buildAndLoadMediaInformation() {
        try {
            val streamType = getStreamType()
            Log2.warn(TAG, "[buildAndLoadMediaInformation] streamType: %s", streamType)

            val playerData = mediaItem?.playerData
            val prineNix = mediaItem?.prineNix

            val videoPayload = JSONObject()
            videoPayload.put("deviceId", CloudpathShared.getDevice(context))
            videoPayload.put("externalAdvertiserId", mediaItem?.externalAdvertiseId)

            videoPayload.put("mpx", JSONObject().put("accountId", playbackPayload?.mpxAccountId))

            videoPayload.put("appName", CloudpathShared.appName ?: "")
            videoPayload.put("adobeMvpdId", CloudpathShared.mvpdId ?: "")
            videoPayload.put("channelId", channelId ?: "")
            videoPayload.put("streamAccessName", streamAccessName)
            videoPayload.put("auth", mediaItem?.isLocked)
            // When isLocked is null, "auth" is left out and serviceZip is sent as the empty
            // string, the same as for an unlocked item.
            videoPayload.put("serviceZip", if (mediaItem?.isLocked == true) (serviceZip) else ("") )
            videoPayload.put("callsign", CloudpathShared.callsign ?: "")

            val brandDisplayTitle: String? = prineNix?.origin?.brandTitle
            videoPayload.put("brandDisplayTitle", brandDisplayTitle)

            // The origin's tmsId wins; playerData's tmsId is used only when the origin or its
            // tmsId is null.
            val crossId1: String? = prineNix?.origin?.tmsId ?: mediaItem?.playerData?.tmsId
            videoPayload.put("crossId1", crossId1)

            videoPayload.put("fw_mvpd", CloudpathShared.mvpdAdvertisingKey ?: "")
            videoPayload.put("appVersion", CloudpathShared.getAppVersion(context) ?: "")
            videoPayload.put("mParticleId", CloudpathShared.mParticleId ?: "")
            videoPayload.put("appSessionId", CloudpathShared.appSessionId ?: "")
            videoPayload.put("videoInitialized", playerData?.videoInitiate ?: "")
            videoPayload.put("mvpd", mediaItem?.getMvpd()?.getId() ?: "")
            videoPayload.put("upstreamUserId", mediaItem?.getMvpd()?.getUpStreamUserId().orEmpty())
            videoPayload.put(
                "kGCKMetadataNlsKeyDeviceID", mediaItem?.getNielsenDemographicId()
            )
            videoPayload.put(
                "kGCKMetadataNlsKeyOptout", mediaItem?.getNielsenOptOutStatus()
            )
            videoPayload.put("pid", playbackPayload?.pid)
            videoPayload.put("stationId", playbackPayload?.stationId)
            videoPayload.put("contentType", playbackPayload?.contentType?.name)
            videoPayload.put("callSign", playbackPayload?.callSign ?: "")
            videoPayload.put("videocastsource", getSourceCast())
            // The ott* keys appear only while the session has a cast device; without one,
            // "ottStatus" is left out rather than sent as "0".
            if (mCastSession?.getCastDevice() != null) {
                videoPayload.put("ottStatus", "1")
                videoPayload.put("ottName", mCastSession?.getCastDevice()?.friendlyName)
                videoPayload.put("ottDeviceID", mCastSession?.getCastDevice()?.deviceId)
                videoPayload.put("ottDeviceModel", mCastSession?.getCastDevice()?.modelName)
                videoPayload.put("ottDeviceVersion", mCastSession?.getCastDevice()?.deviceVersion)
            }
            videoPayload.put("authToken", jwtToken)
            videoPayload.put("programmingType", playbackPayload?.programmingType)
            // NOT_SET stands in for a missing payload so that the helper calls below always get a
            // non-null content type.
            val contentType = playbackPayload?.contentType ?: PlaybackPayload.ContentType.NOT_SET

            // The helpers below add further keys to the same videoPayload; the Bionic block is
            // skipped entirely when context is null.
            context?.let { context ->
                videoPayload.fillBionicParams(
                    mediaItem,
                    module,
                    isTablet(),
                    mvpdAdvertisingKey,
                    OneTrustPrefs(context).usPrivacyString,
                    androidID(),
                    contentType
                )
            }
            videoPayload.fillAdsParams(context)
            videoPayload.fillLiveMetadata(mediaItem, contentType)
            videoPayload.addFailoverPayload(channelId)
            prineNix?.mParticle?.let {
                videoPayload.fillMParticleVideoData(it)
            }
            videoPayload.fillRatingUrl(mediaItem)

            // Copy of the payload without the auth token, for logging only
            val loggablePayload = JSONObject(videoPayload.toString()).apply { remove("authToken") }
            Log2.debug(TAG, "[buildAndLoadMediaInformation] videoPayload: %s", loggablePayload)

            // The metadata carries only the TV-show media type; titles and artwork reach the
            // receiver through the custom data.
            val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW)
            // A null content id ends the method before any load or callback change. play() still
            // marks the player as playing afterwards.
            val contentId =
                getContentId() ?: return

            // The content type is always HLS; both live and buffered streams are sent with it.
            val mediaInfo: MediaInfo = MediaInfo.Builder(contentId)
                .setContentType("application/x-mpegurl")
                .setStreamType(streamType)
                .setMetadata(metadata)
                .setCustomData(videoPayload)
                .build()

            // With no session or no media client, nothing is sent and no error is reported to the
            // caller.
            mCastSession?.let {
                val remoteMediaClient = it.remoteMediaClient
                if (remoteMediaClient != null) {
                    // Send load request
                    val remoteMediaRequest = MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaInfo)
                        .setAutoplay(true)
                        .setCurrentTime(resumeFromSec * 1000L).build()

                    if (mediaInfo.customData != null) {
                        Log2.verbose(
                            TAG,
                            "[buildAndLoadMediaInformation] mediaInfo: %s",
                            loggablePayload.toString()
                        )
                    }

                    // The ready broadcast and isReady are set only when the load request
                    // succeeds.
                    remoteMediaClient.load(remoteMediaRequest)
                        .addStatusListener { status: Status? ->
                            Log2.verbose(
                                TAG, "[buildAndLoadMediaInformation.onComplete] status: %s", status
                            )
                            // A failed or null status leaves isReady false, so the callback below
                            // keeps suppressing playing broadcasts for this load.
                            if (status?.isSuccess == true) {
                                isReady = true
                                CloudpathShared.sendBroadcastWithEvent(
                                    context,
                                    CloudpathShared.CPEventType.CPContentLoadStatus,
                                    CloudpathShared.CPContentLoadStatus.CPContentLoadStatusChromeCastReady,
                                    null
                                )
                            }
                        }

                    // The callback from the previous load is removed before this load's callback
                    // is registered.
                    val callback = object : RemoteMediaClient.Callback() {
                        // Runs on every receiver status change. It first handles the playing
                        // state: playing, paused, buffering, or none of these. It then reports
                        // captions on or off from the active track ids. This happens whether or
                        // not the media is playing.
                        override fun onStatusUpdated() {
                            if (mCastSession?.getRemoteMediaClient()?.isPlaying() ?: false) {
                                // This early return skips the caption check as well, but only
                                // while the receiver is playing; non-playing updates before
                                // isReady still broadcast paused, buffering and caption state.
                                if (!isReady) {
                                    return
                                }

                                if (!mVideoStarted) {
                                    mVideoStarted = true

                                    CloudpathShared.sendBroadcastWithEvent(
                                        context,
                                        CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                                        CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStarted,
                                        null
                                    )

                                    CloudpathShared.sendBroadcastWithEvent(
                                        context,
                                        CloudpathShared.CPEventType.CPContentType,
                                        CloudpathShared.CPContentType.CPContentTypeMaster,
                                        null
                                    )
                                }

                                if (!mWasVideoPlaying) {
                                    CloudpathShared.sendBroadcastWithEvent(
                                        context,
                                        CloudpathShared.CPEventType.CPPlaybackStatus,
                                        CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying,
                                        null
                                    )
                                }

                                // When the receiver reports playing but the local flag says
                                // paused, resume(false) sends play again and clears isPaused,
                                // bringing the local flags back in line.
                                if (isPaused) {
                                    resume(false)
                                }

                                mWasVideoPlaying = true
                            } else {
                                // Paused is checked before buffering; an idle receiver that is
                                // neither sends no playback broadcast, and it still resets the
                                // edge flag.
                                mWasVideoPlaying = false
                                if (mCastSession?.getRemoteMediaClient()?.isPaused() ?: false) {
                                    CloudpathShared.sendBroadcastWithEvent(
                                        context,
                                        CloudpathShared.CPEventType.CPPlaybackStatus,
                                        CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPaused,
                                        null
                                    )
                                } else if (mCastSession?.getRemoteMediaClient()?.isBuffering() ?: false) {
                                    CloudpathShared.sendBroadcastWithEvent(
                                        context,
                                        CloudpathShared.CPEventType.CPPlaybackProgressObserver,
                                        CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBuffering,
                                        null
                                    )
                                }
                            }
                            if (remoteMediaClient.getMediaStatus() != null) {
                                if (remoteMediaClient.getMediaInfo() != null) {
                                    // Report whether any text track is among the active tracks
                                    if (remoteMediaClient.getMediaStatus() != null) {
                                        if (mCastSession?.getRemoteMediaClient()?.getMediaInfo() != null) {
                                            // Example: media tracks 1 (text) and 2 (audio) with
                                            // active ids [2, 1] give enabled [1] and CaptionsOn.
                                            // Null active ids leave the list null, which gives
                                            // CaptionsOff.
                                            val textTrackList: List<Long>? = getTextTracks(
                                                mCastSession?.getRemoteMediaClient()
                                                    ?.getMediaInfo()?.getMediaTracks()
                                            )
                                            var enabledTextTrackList: MutableList<Long>? = null
                                            remoteMediaClient.getMediaStatus()
                                                ?.getActiveTrackIds()?.let { ids ->
                                                    enabledTextTrackList = ids.filter { id ->
                                                        textTrackList?.contains(id) ?: false
                                                    }.toMutableList()
                                                }
                                            if (enabledTextTrackList != null && enabledTextTrackList?.isNotEmpty() ?: false) {
                                                CloudpathShared.sendBroadcastWithEvent(
                                                    context,
                                                    CloudpathShared.CPEventType.CPPlaybackStatus,
                                                    CloudpathShared.CPPlaybackStatus.CPPlaybackStatusCaptionsOn,
                                                    null
                                                )
                                            } else {
                                                CloudpathShared.sendBroadcastWithEvent(
                                                    context,
                                                    CloudpathShared.CPEventType.CPPlaybackStatus,
                                                    CloudpathShared.CPPlaybackStatus.CPPlaybackStatusCaptionsOff,
                                                    null
                                                )
                                            }
                                        }
                                    }

                                }
                            }

                        }
                    }
                    // Unregistering before registering keeps exactly one status callback on the
                    // client across repeated play() calls.
                    statusCallback?.let { remoteMediaClient.unregisterCallback(it) }
                    statusCallback = callback
                    remoteMediaClient.registerCallback(callback)
                }
            }
        } catch (e: JSONException) {
            Log2.info(TAG, "[buildAndLoadMediaInformation] failed: %s", e)
        }
    }

    /**
     * The matches are exact and case-sensitive, while getStreamType ignores case. So "live" is
     * sent as the content id itself but with the live stream type.
     */
    private fun getContentId() = when (eventID) {
        "ExternalVOD" -> {
            mediaItem?.externalURL
        }

        "Live" -> {
            getChannelId()
        }

        "Record" -> {
            resourceId
        }

        else -> {
            eventID
        }
    }

    /**
     * Sent to the receiver as "videocastsource".
     */
    private fun getSourceCast(): String = if (isTablet()) "Android: Tablet" else "Android: Mobile"

    /**
     * A live stream type is chosen for a "Live" event in any letter case, or for SLE content.
     * Everything else is buffered, including when there is no Chromecast payload.
     */
    private fun getStreamType(): Int {
        return if ("Live".equals(eventID, ignoreCase = true)) {
            MediaInfo.STREAM_TYPE_LIVE
        } else playbackPayload?.contentType?.let {
            if (
                it == PlaybackPayload.ContentType.SLE
            ) {
                MediaInfo.STREAM_TYPE_LIVE
            } else {
                MediaInfo.STREAM_TYPE_BUFFERED
            }
        } ?: MediaInfo.STREAM_TYPE_BUFFERED
    }

    /**
     * True as soon as the session has a media client, whether or not any media has been loaded.
     */
    private fun isCastSessionReady() = mCastSession?.remoteMediaClient != null
    private fun isLive(): Boolean = "Live" == eventID

    override fun getChannel(): Channel? = channel

    /**
     * Always null; this player does not resolve channels by id.
     */
    override fun getChannelById(channelId: String?): Channel? = null

    override fun updateBranelioFrame(width: Int, height: Int) {
    }

    override fun getChannelId(): String? = channelId

    override fun isSeeking(): Boolean = isSeeking

    override fun isPlaying(): Boolean = isPlaying

    private var mCastSession: CastSession? = null

    private fun isTablet(): Boolean = context?.resources?.getBoolean(com.cylara.cpc.core.R.bool.isTab) ?: false

    /**
     * Does not seek; it only sends the Ready content-load broadcast again through
     * initChromecastReceiver.
     */
    override fun seekToLive() {
        initChromecastReceiver()
    }

    /**
     * Ignored for live events and when there is no client. isSeeking is cleared when the result
     * callback runs, whatever the result status.
     */
    override fun seek(seconds: Float) {
        if (isCastSessionReady() && !isLive()) {
            val remoteMediaClient = mCastSession?.remoteMediaClient
            if (remoteMediaClient != null) {
                isSeeking = true
                // Seconds are scaled to milliseconds before the fraction is dropped. For example,
                // 12.7 s seeks to 12700 ms.
                val result = remoteMediaClient.seek((seconds * 1000L).toLong())
                result?.setResultCallback {
                    isSeeking = false
                }
            }
        }
    }

    override fun isPaused(): Boolean = isPaused

    /**
     * The work runs later on the main thread and checks the session then; the Stopped and Unknown
     * broadcasts go out only if a media client exists at that point.
     */
    override fun stop() {
        mainHandler.post {
            mCastSession?.let { castSession ->
                val remoteMediaClient: RemoteMediaClient? = castSession.remoteMediaClient
                if (remoteMediaClient != null) {
                    remoteMediaClient.stop()
                    isPlaying = false
                    CloudpathShared.sendBroadcastWithEvent(
                        context,
                        CloudpathShared.CPEventType.CPPlaybackStatus,
                        CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped,
                        null
                    )
                    CloudpathShared.sendBroadcastWithEvent(
                        context,
                        CloudpathShared.CPEventType.CPContentLoadStatus,
                        CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown,
                        null
                    )
                }
            }
        }
    }

    /**
     * Returns the ids of TYPE_TEXT tracks in their original order; a null track list gives null,
     * and an empty one gives an empty list.
     */
    private fun getTextTracks(tracks: List<MediaTrack>?): List<Long>? {
        if (tracks == null) return null
        val textTracks = ArrayList<MediaTrack>()
        for (track in tracks) if (track.type == MediaTrack.TYPE_TEXT) textTracks.add(track)
        val result: MutableList<Long> = ArrayList()
        for (track in textTracks) result.add(track.id)
        return result
    }

    override fun isReleased(): Boolean = isReleased

    companion object {
        private const val TAG = "Chromecast-Player"
        const val CHROMECAST: String = "ChromeCast"
        /**
         * The font size that maps to a caption scale of 1.0; for example, a size of 28 gives a
         * scale of 2.0.
         */
        const val DEFAULT_FONT_SIZE: Int = 14

        /**
         * Gives "prefix:value", or the empty string when either part is null or empty, logging
         * which part was missing.
         */
        private fun formatValue(prefix: String?, value: String?): String {
            if (prefix.isNullOrEmpty()) {
                Log2.trace(TAG, "[formatValue] prefix is null or empty")
                return ""
            }
            if (value.isNullOrEmpty()) {
                Log2.trace(TAG, "[formatValue] value is null or empty; prefix: %s", prefix)
                return ""
            }
            return "${prefix}:$value"
        }
    }

    /**
     * Captures the cast session, sets eventID from any payload, and keeps the resume offset and
     * payload only for the Chromecast subtype. It then sends the Ready broadcast and calls back
     * synchronously. nielsenTracking is not used. A session that starts after init is not seen
     * until init runs again.
     */
    override fun init(
        context: Context?,
        playbackPayload: PlaybackPayload,
        nielsenTracking: NielsenTracking?,
        callback: CPCPlayer.OnVideoPlayerInitialisedCallback
    ): CPCPlayer {
        mCastSession = ChromecastData.getInstance().getCastSession()
        this.context = context
        eventID = playbackPayload.eventId
        if (playbackPayload is Chromecast) {
            resumeFromSec = playbackPayload.resumeFromSec
            this.playbackPayload = playbackPayload
        }
        initChromecastReceiver()
        callback.onInitialized()
        return this
    }

    override fun onAdInteraction() {
    }

    override fun onNonLinearPauseAdConsume() {
    }
    override fun onNonLinearPauseAdDismiss() {}

    override fun onEndCardTriggered() {
    }

    override fun setServiceZip(serviceZip: String?) {
        this.serviceZip = serviceZip
    }

    override fun setMediaItem(mediaItem: CPMediaItem?) {
        this.mediaItem = mediaItem
    }

    override fun setRestricted(restricted: Boolean) {
    }

    /**
     * Always returns null; no pre-initialised player is offered for casting.
     */
    override fun preInit(
        context: Context?,
        playbackPayload: PlaybackPayload
    ): CPCPlayer? = null
    override fun onNewProgramAuthorized(mediaItem: CPMediaItem?) {
        this.mediaItem = mediaItem
    }

    override fun adFriendlyObstructions(friendlyViews: List<View?>) {
    }

    override fun setGeoZip(geoZip: Any?) {
    }

    /**
     * Ignores context and frame, since nothing is drawn locally; it only sets the lifecycle flags
     * that isPlayerInitialized and isReleased report.
     */
    override fun createPlayer(context: Context?, frame: ViewGroup?): CPCPlayer {
        isPlayerInitialized = true
        isReleased = false
        return this
    }

    override fun isPlayerInitialized(): Boolean = isPlayerInitialized

    /**
     * Only sends the Ready content-load broadcast; no receiver call is made here.
     */
    override fun initChromecastReceiver() {
        Log2.debug(TAG, "[initChromecastReceiver] no args")
        CloudpathShared.sendBroadcastWithEvent(
            context,
            CloudpathShared.CPEventType.CPContentLoadStatus,
            CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady,
            null
        )
    }

    /**
     * autoPlay is ignored. Without a media client the flags are left unchanged.
     */
    override fun resume(autoPlay: Boolean) {
        val remoteMediaClient = mCastSession?.remoteMediaClient
        if (remoteMediaClient != null) {
            remoteMediaClient.play()
            isPaused = false
            isPlaying = true
        }
    }

    /**
     * Takes 0..10 and sends a tenth of it to both the stream and the session; for example, 7 sends
     * 0.7. Values outside that range are dropped without a log, and an IOException is logged after
     * the stream volume may already have changed.
     */
    override fun setVolume(currentVolume: Int) {
        val remoteMediaClient = mCastSession?.remoteMediaClient
        if (remoteMediaClient != null) {
            if (currentVolume >= 0 && currentVolume < 11) {
                this.currentVolume = currentVolume
                val volume = currentVolume.toDouble() / 10
                try {
                    remoteMediaClient.setStreamVolume(volume)
                    mCastSession?.setVolume(volume)
                } catch (e: IOException) {
                    Log2.info(TAG, "[setVolume] failed: %s", e)
                }
            }
        }
    }

    override fun isFullScreen(): Boolean = false

    /**
     * A null channel clears all three fields, so later "Live" and "Record" loads get a null
     * content id and return before loading.
     */
    override fun setChannel(channel: Channel?) {
        this.channel = channel
        this.channelId = channel?.id
        this.resourceId = channel?.resourceID
    }

    override fun trackScrubberState() {
    }

    override fun globalConfig(globalConfig: GlobalConfig) {
    }

    /**
     * The receiver's own isPlaying state decides this, not the local isPlaying flag.
     */
    override fun pause() {
        val remoteMediaClient = mCastSession?.remoteMediaClient
        // The pause is sent only while the receiver is playing. In every other case the pause
        // is refused.
        if (remoteMediaClient?.isPlaying == true) {
            Log2.debug(TAG, "[pause] internal remoteMediaClient -> pause")
            mCastSession?.remoteMediaClient?.pause()
            isPaused = true
            isPlaying = false
        } else {
            Log2.trace(TAG, "[pause] rejected")
        }
    }
    /**
     * userInitiated is ignored; both overloads behave the same.
     */
    override fun pause(userInitiated: Boolean) {
        pause()
    }

    override fun enterFullScreen(animate: Boolean) {
    }

    /**
     * Cast stream durations are in milliseconds and are cut to Int here; live events and a missing
     * client give 0.
     */
    override fun getVODDuration(): Int {
        return if (isCastSessionReady() && !isLive()) {
            val remoteMediaClient = mCastSession?.remoteMediaClient
            remoteMediaClient?.getStreamDuration()?.toInt() ?: 0
        } else {
            0
        }
    }

    override fun exitFullScreen() {
    }

    override fun getPlayerVersion(): String {
        return CHROMECAST
    }

    override fun getConfig(): com.cylara.cpc.core.config.Module? = module

    /**
     * The approximate receiver position in milliseconds; live events and a missing client give 0.
     */
    override fun getCurrentTime(): Long {
        return if (isCastSessionReady() && !isLive()) {
            val remoteMediaClient = mCastSession?.remoteMediaClient
            remoteMediaClient?.approximateStreamPosition ?: 0
        } else {
            0
        }
    }

    /**
     * Rebuilds the full active track list: all active non-text tracks, plus at most one text track
     * when enabling. When enabling, an already active text track is kept; otherwise the first text
     * track of the media is used. Example: text tracks 1 and 3, active [2, 3]: enabling sends [2,
     * 3] and disabling sends [2]. With no text tracks, enabling sends only the non-text ids but
     * still records the flag as true.
     */
    override fun setClosedCaptioningEnabled(isClosedCaptionEnabled: Boolean) {
        val remoteMediaClient = mCastSession?.remoteMediaClient
        if (remoteMediaClient != null && remoteMediaClient.getMediaInfo() != null && remoteMediaClient.getMediaStatus() != null) {
            val textTracks: List<Long>? =
                getTextTracks(remoteMediaClient.getMediaInfo()?.getMediaTracks())
            // Despite the names, activeTracks collects the active text track ids and
            // disabledTracks collects the active non-text ids.
            val activeTracks: MutableList<Long?> = ArrayList()
            val disabledTracks: MutableList<Long?> = ArrayList()
            remoteMediaClient.getMediaStatus()?.getActiveTrackIds()?.let {
                for (id in it) {
                    if (textTracks?.contains(id) ?: false) activeTracks.add(id) else disabledTracks.add(
                        id
                    )
                }
            }
            var i = 0
            val activeTrackIds: LongArray
            // The array is one longer when enabling captions with a text track available, leaving
            // the last slot for the chosen text track. For example, with two non-text tracks
            // active, enabling gives a size of 3 and disabling gives a size of 2.
            val captionTrack: Long? =
                if (isClosedCaptionEnabled) activeTracks.firstOrNull() ?: textTracks?.firstOrNull() else null
            if (captionTrack != null) {
                activeTrackIds = LongArray(disabledTracks.size + 1)
            } else {
                activeTrackIds = LongArray(disabledTracks.size)
            }
            while (i < disabledTracks.size) {
                // Every element was added from the client's non-null id array, so the non-null
                // assertion holds.
                activeTrackIds[i] = disabledTracks[i]!!
                i++
            }
            if (captionTrack != null) activeTrackIds[i] = captionTrack
            remoteMediaClient.setActiveMediaTracks(activeTrackIds)
            // The flag is stored only when a client, media info and media status all exist;
            // otherwise the call changes nothing.
            this.isClosedCaptionEnabled = isClosedCaptionEnabled
        }
    }

    /**
     * Starts from the device's system caption style and overrides its colours and scale from the
     * format. Color.parseColor throws IllegalArgumentException for an unparsable colour string,
     * which is not caught here. By that point the format has already been stored, but the style
     * has not been sent. Example scale: a font size of 21 gives 21 / 14 = 1.5.
     */
    override fun setClosedCaptionFormat(format: ClosedCaptionsFormat?) {
        val remoteMediaClient = mCastSession?.remoteMediaClient
        if (remoteMediaClient != null && format != null) {
            context?.let {
                this.format = format
                val mTextTrackStyle: TextTrackStyle = TextTrackStyle.fromSystemSettings(it)
                mTextTrackStyle.backgroundColor = Color.parseColor(format.getARGBBackgroundColor())
                mTextTrackStyle.foregroundColor = Color.parseColor(format.getARGBFontColor())
                val fontScale: Float = format.fontSize.toFloat() / DEFAULT_FONT_SIZE.toFloat()
                mTextTrackStyle.fontScale = fontScale
                // The font family is applied only when one is set. Otherwise the style keeps the
                // system caption settings it started from.
                format.fontFamily?.let {
                    mTextTrackStyle.setFontFamily(format.fontFamily)
                }
                remoteMediaClient.setTextTrackStyle(mTextTrackStyle)
            }
        }
    }

    /**
     * Mutes both the media stream and the session; an IOException from the session call is logged
     * after the stream mute has already been sent.
     */
    override fun mute() {
        val remoteMediaClient = mCastSession?.remoteMediaClient
        if (remoteMediaClient != null) {
            try {
                remoteMediaClient.setStreamMute(true)
                mCastSession?.setMute(true)
            } catch (e: IOException) {
                Log2.info(TAG, "[mute] failed: %s", e)
            }
        }
    }

    /**
     * The stored module is passed into fillBionicParams on the next load and returned by
     * getConfig.
     */
    override fun initWithConfig(module: com.cylara.cpc.core.config.Module?) {
        Log2.debug(TAG, "[initWithConfig] #conviva; moduleConfig: %s", module)
        this.module = module
    }

    /**
     * The load is asynchronous, and the flags are set before its outcome is known, even when no
     * request is sent at all.
     */
    override fun play() {
        Log2.debug(TAG, "[play] no args")
        buildAndLoadMediaInformation()
        isPaused = false
        isPlaying = true
    }

    /**
     * Unregisters through whichever session client exists now. It does not stop receiver playback,
     * and it leaves the session reference in place.
     */
    override fun releaseCPC() {
        statusCallback?.let { mCastSession?.remoteMediaClient?.unregisterCallback(it) }
        statusCallback = null
        isReleased = true
        isPlayerInitialized = false
    }

    /**
     * Example: a session volume of 0.73 becomes 7. With no session, it returns 0 and also resets
     * the stored volume to 0.
     */
    override fun getVolume(): Int {
        // The session volume is a 0.0..1.0 double, scaled here to the 0..10 scale that
        // setVolume takes.
        currentVolume = mCastSession?.volume?.let { (it * 10).roundToInt() } ?: 0
        return currentVolume
    }

    /**
     * Reads the session mute state directly, so mute changes made elsewhere on the session are
     * reflected here.
     */
    override fun isMuted(): Boolean {
        return mCastSession?.isMute ?: false
    }

    override fun unMute() {
        val remoteMediaClient = mCastSession?.remoteMediaClient
        if (remoteMediaClient != null) {
            try {
                remoteMediaClient.setStreamMute(false)
                mCastSession?.setMute(false)
            } catch (e: IOException) {
                Log2.info(TAG, "[unMute] failed: %s", e)
            }
        }
    }

    /**
     * Does nothing; mute and unMute are the calls that reach the receiver.
     */
    override fun setMuted(muted: Boolean) = Unit

    /**
     * Logs only whether a token is present, never its value.
     */
    override fun setJwtToken(jwtToken: String?) {
        Log2.debug(TAG, "[setJwtToken] token: %s", if (jwtToken.isNullOrEmpty()) "<empty>" else "<redacted>")
        this.jwtToken = jwtToken
    }

    override fun setMvpdAdvertisingKey(mvpdAdvertisingKey: String?) {
        Log2.debug(
            TAG, "[setMvpdAdvertisingKey] mvpdAdvertisingKey: %s", mvpdAdvertisingKey
        )
        this.mvpdAdvertisingKey = mvpdAdvertisingKey
    }

    override fun isClosedCaptioningEnabled(): Boolean = isClosedCaptionEnabled

    override fun getClosedCaptionFormat(): ClosedCaptionsFormat? = format

    override fun setStreamAccessName(streamAccessName: String) {
        this.streamAccessName = streamAccessName
    }

    override fun setMvpdId(mvpd: String?) {
        this.mvpd = mvpd
    }

    override fun isAdPlaying(): Boolean = false

    override fun changeTrack(playerTrack: PlayerTrack) = Unit
    override fun disableCc() = Unit
    override fun getCcTracks(): List<PlayerTrack?>? = null

    override fun getAudioTracks(): List<PlayerTrack?>? = null

    override fun getVideoTracks(): List<PlayerTrack?>? = null

    override fun openTrackSelectionDialog() = Unit
    /**
     * isPrefetching is ignored; this delegates to the two-argument overload.
     */
    override fun createPlayer(context: Context?, frame: ViewGroup?, isPrefetching: Boolean): CPCPlayer =
        createPlayer(context, frame)

    /**
     * Returns the same constant as getPlayerVersion.
     */
    override fun getVersion(): String {
        return CHROMECAST
    }
}
