/*
 * Wraps a base HLS playlist parser and returns its result unchanged, reporting media playlists to
 * an optional subscription manager. For each media playlist it emits a duration change when the
 * total duration differs from the last one seen. It then emits a signals-extraction start event
 * and, when allowed, a completed event. Multivariant playlists and a null manager produce no
 * events. Both fields persist across parses, so the events depend on what earlier calls on the
 * same instance saw.
 */
package com.comcast.helio.source.hls

import android.net.Uri

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.upstream.ParsingLoadable

import com.comcast.helio.subscription.DurationChangedEvent
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.SignalsExtractionCompletedEvent
import com.comcast.helio.subscription.SignalsExtractionStartEvent

import java.io.InputStream

class SignalCompletedPlaylistParser(
    private val parser: HlsPlaylistParser,
    private val eventSubscriptionManager: EventSubscriptionManager?
) : ParsingLoadable.Parser<HlsPlaylist> {
    /**
     * After the first completed event, VOD playlists get no more completed events, while EVENT or
     * unknown-type playlists get one on every parse.
     */
    private var hasSentSignalCompleted = false
    /**
     * This starts at 0, so the first media playlist with a non-zero duration always triggers a
     * DurationChangedEvent, while one lasting exactly 0 does not.
     */
    private var previousDurationUs: Long = 0

    override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
        val playlist = parser.parse(uri, inputStream)
        eventSubscriptionManager?.let {
            (playlist as? HlsMediaPlaylist)?.let { mediaPlaylist ->
                if (mediaPlaylist.durationUs != previousDurationUs) {
                    // The duration is converted from microseconds to milliseconds, so 12,000,000
                    // us is reported as 12,000 ms.
                    it.handleEvent(DurationChangedEvent(Util.usToMs(mediaPlaylist.durationUs)))
                    previousDurationUs = mediaPlaylist.durationUs
                }
                it.handleEvent(SignalsExtractionStartEvent(uri, mediaPlaylist))
                if (!hasSentSignalCompleted
                    || mediaPlaylist.playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_EVENT
                    || mediaPlaylist.playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN
                ) {
                    hasSentSignalCompleted = true
                    it.handleEvent(SignalsExtractionCompletedEvent)
                }
            }
        }
        return playlist
    }
}
