/*
 * Handles the asynchronous result of one CDN's master playlist request by resuming a suspended
 * coroutine with a ResolvedCdnSource that carries this source and its index. Every path resumes
 * the continuation exactly once. A transport failure, an HTTP error or a body that is not a master
 * playlist resumes with a null playlist rather than throwing.
 */
package com.solroria.main.parser

import com.solroria.common.models.leap.videosources.cdn.CdnSource
import com.solroria.hlsparserj.MasterPlaylist
import com.solroria.hlsparserj.PlaylistFactory
import com.solroria.hlsparserj.PlaylistVersion
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Response
import timber.log.Timber

internal class HlsPlaylistMultiCdnGeneratorCdnPlaylistCallback(
        private val continuation: CancellableContinuation<HlsPlaylistMultiCdnGenerator.ResolvedCdnSource>,
        private val generator: HlsPlaylistMultiCdnGenerator,
        private val source: CdnSource,
        private val index: Int,
        private val timeout: Int,
        private val headers: Headers) : Callback {

    /**
     * A transport failure has no response either, so both the playlist and the response are null.
     */
    override fun onFailure(call: Call, e: IOException) {
        Timber.e("Error requesting CDN master playlist: $e")
        continuation.resume(HlsPlaylistMultiCdnGenerator.ResolvedCdnSource(index, source, null, null))
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            Timber.e("Error requesting CDN master playlist: $response")
            continuation.resume(HlsPlaylistMultiCdnGenerator.ResolvedCdnSource(index, source, null, response))
            return
        }

        // Any exception from parsing is caught and logged, and is then handled the same as a
        // missing playlist.
        val playlist = try {
            PlaylistFactory.parsePlaylist(
                    PlaylistVersion.TWELVE,
                    response.body?.byteStream())
        } catch (e: Exception) {
            Timber.e("Error parsing CDN master playlist: $e")
            null
        }

        // A parsed media playlist is rejected too, because only a master playlist may be cast
        // below.
        if (playlist == null || !playlist.isMasterPlaylist) {
            continuation.resume(HlsPlaylistMultiCdnGenerator.ResolvedCdnSource(index, source, null, response))
            return
        }

        // The isMasterPlaylist check above is what makes this cast hold.
        continuation.resume(HlsPlaylistMultiCdnGenerator.ResolvedCdnSource(index, source, playlist as MasterPlaylist, response))
    }
}
