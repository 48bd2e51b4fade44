/*
 * Turns session track events into PlayerTrack lists and sends selection requests to the callbacks
 * passed in. onTracksChanged rebuilds the audio and caption lists and names each track through an
 * optional TrackNameProvider. setTrack and enableCc then route by track type to selectAudio,
 * selectText or disableSubtitles. A provider only affects names if it is set before the track
 * event arrives.
 */
package com.cylara.cpc.player.cvsdk

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.cylara.cpc.player.helper.PlayerTrack
import com.sky.core.player.sdk.common.AudioTrackMetaData
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.data.PinRequiredInfo
import com.sky.core.player.sdk.data.PinResponseCompletable
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.exception.PlaybackDrmError
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.time.SeekableTimeRange
import app.player.session.PlaybackStatus
import app.logging.Log2

/**
 * The three lambdas are the only way this class acts on playback, so what a selection actually
 * does depends entirely on the functions the caller supplies.
 */
internal class CorePlayerGalteLixImpl(
    private val selectAudio: (Int) -> Unit,
    private val selectText: (Int) -> Unit,
    private val disableSubtitles: () -> Unit,
) : CorePlayerGalteLix {
    /**
     * Both lists start empty and are replaced in full on each onTracksChanged call, so the getters
     * return empty lists until the first track event.
     */
    private var mAudioTracks: List<PlayerTrack> = emptyList()
    private var ccTracks: List<PlayerTrack> = emptyList()
    /**
     * Read only while onTracksChanged builds names; setting it later does not rename tracks
     * already listed.
     */
    private var trackNameProvider: TrackNameProvider? = null

    override fun setTrack(playerTrack: PlayerTrack) {
        Log2.debug("CorePlayerGalteLix", "[setTrack] %s", playerTrack.trackName)
        // Routes by track type; a type other than audio or text is logged and then has no effect.
        when (playerTrack.trackType) {
            C.TRACK_TYPE_AUDIO ->
                selectAudio(playerTrack.trackIndex)

            C.TRACK_TYPE_TEXT ->
                selectText(playerTrack.trackIndex)
        }
    }

    override fun enableCc(enable: Boolean) {

        Log2.debug("CorePlayerGalteLix", "[disableCc]")
        // Enabling picks the first caption track in session order; with no caption tracks, no
        // callback runs.
        if (enable == true) {
            if (ccTracks.isEmpty()) return
            setTrack(ccTracks.first())
        } else if (enable == false) {
            disableSubtitles()
        }

    }

    override fun getAudioTracks(): List<PlayerTrack> {
        return mAudioTracks
    }

    override fun getCcTracks(): List<PlayerTrack> {
        return ccTracks
    }

    override fun setTrackNameProvider(trackNameProvider: TrackNameProvider) {
        this.trackNameProvider = trackNameProvider
    }

    /**
     * This and the session callbacks below have empty bodies, so dropped frames, errors, seeks,
     * PIN requests and status changes cause no action here.
     */
    override fun droppedFramesChanged(droppedFrames: Int) {
    }

    override fun ovpError(error: OvpException) {
    }

    override fun playbackBitrateChanged(bitrate: Int) {
    }


    override fun playbackCurrentTimeChanged(currentTime: Long) {
    }

    override fun playbackDrmError(error: PlaybackDrmError) {
    }

    override fun playbackDurationChanged(seekableTimeRange: SeekableTimeRange) {
    }

    override fun playbackError(error: PlayerError) {
    }

    override fun playbackHttpError(httpStatusCode: Int) {
    }

    override fun playbackSeekStarted(position: Long) {
    }

    override fun playerDidSeek() {
    }

    override fun onPinRequired(
        sessionItem: SessionItem,
        info: PinRequiredInfo,
        callback: PinResponseCompletable
    ) {
    }

    override fun sessionStatusChanged(status: PlaybackStatus) {
    }

    override fun onTracksChanged(
        audioTracks: List<AudioTrackMetaData>,
        textTracks: List<TextTrackMetaData>
    ) {
        Log2.debug("CorePlayerGalteLix", "[onTracksChanged] audioTracks: %s", audioTracks.joinToString())
        // Each audio entry gets a Format built only so the name provider can label it; without a
        // provider, the session's own track name is used.
        mAudioTracks = audioTracks.map { track ->
            val format = Format.Builder()
                .setId(track.id)
                .setLabel(track.name)
                .setLanguage(track.language)
                .setSampleMimeType("audio")
                .build()

            PlayerTrack(
                track.id,
                0,
                track.id,
                C.TRACK_TYPE_AUDIO,
                trackNameProvider?.getTrackName(format) ?: track.name,
                track.language,
                true,
            )
        }
        Log2.debug("CorePlayerGalteLix", "[onTracksChanged] textTracks: %s", textTracks.joinToString())
        // Text entries follow the same path, except that the codecs string is the format name with
        // hyphens removed, so a name like "X-Y" becomes "XY".
        ccTracks = textTracks.map { track ->
            val format = Format.Builder()
                .setId(track.id)
                .setLabel(track.name)
                .setLanguage(track.language)
                .setSampleMimeType("text")
                .setCodecs(
                    track.format.name.replace(
                        "-",
                        ""
                    )
                ) // Remove `-` from the format name
                .build()

            PlayerTrack(
                track.id,
                0,
                track.id,
                C.TRACK_TYPE_TEXT,
                trackNameProvider?.getTrackName(format) ?: track.name,
                track.language,
                true,
            )
        }
    }
}
