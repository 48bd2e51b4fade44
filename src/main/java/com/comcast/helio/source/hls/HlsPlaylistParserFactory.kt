/*
 * Supplies HLS playlist parsers that share one wrapping path. Each new HlsPlaylistParser is
 * wrapped first in SignalCompletedPlaylistParser, which reports playlist events to the optional
 * subscription manager. That result is then wrapped in FilteringManifestParser, which narrows the
 * parsed playlist to the given stream keys. Both factory entry points go through this path, so
 * every parser they return has the same event and filter behaviour.
 */
package com.comcast.helio.source.hls

import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.offline.FilteringManifestParser
import androidx.media3.exoplayer.upstream.ParsingLoadable

import com.comcast.helio.subscription.EventSubscriptionManager

class HlsPlaylistParserFactory(
    private val eventSubscriptionManager: EventSubscriptionManager?,
    private val streamKeys: List<StreamKey>? = null
) : androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory {
    /**
     * Order matters here: FilteringManifestParser filters what the inner parser returns, so the
     * event parser sees the playlist before stream-key filtering.
     */
    private fun buildHelioPlaylistParser(parser: HlsPlaylistParser): ParsingLoadable.Parser<HlsPlaylist> {
        return FilteringManifestParser(
            SignalCompletedPlaylistParser(parser, eventSubscriptionManager),
            streamKeys
        )
    }

    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
        return buildHelioPlaylistParser(HlsPlaylistParser())
    }

    override fun createPlaylistParser(
        multivariantPlaylist: HlsMultivariantPlaylist,
        previousMediaPlaylist: HlsMediaPlaylist?
    ): ParsingLoadable.Parser<HlsPlaylist> {
        // The previous media playlist lets the base parser resolve a refreshed playlist against
        // the earlier one.
        return buildHelioPlaylistParser(HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist))
    }
}
