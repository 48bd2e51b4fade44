package com.solroria.adinsertion.exoplayer.hacks

import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker

/**
 * The playlist tracker the player's HLS sources use, ad and content alike.
 */
internal object CustomHlsPlaylistTracker {
    /** Makes ExoPlayer's tracker for each source, with the source's data source and error policy. */
    val FACTORY = HlsPlaylistTracker.Factory { dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory ->
        DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory)
    }
}
