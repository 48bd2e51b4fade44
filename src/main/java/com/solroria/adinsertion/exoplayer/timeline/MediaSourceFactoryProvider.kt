/*
 * Builds HLS media source factories over one shared data source factory, picking load error
 * handling by whether the tag is TimelineAdInfo. Both policies wrap a fresh CustomLoadErrorPolicy
 * and a minimum retry count of RETRY_ATTEMPT, but only the ad policy receives removeSource. Each
 * factory also uses CustomHlsPlaylistTracker and hands back the given DRM session manager.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.solroria.adinsertion.exoplayer.error.AdLoadErrorPolicy
import com.solroria.adinsertion.exoplayer.error.ContentLoadErrorPolicy
import com.solroria.adinsertion.exoplayer.error.CustomLoadErrorPolicy
import com.solroria.adinsertion.exoplayer.hacks.CustomHlsPlaylistTracker

internal class MediaSourceFactoryProvider(private val dataSourceFactory: DataSource.Factory) {

    companion object {
        private const val RETRY_ATTEMPT = 5
    }

    private fun getLoadErrorPolicy(
        tag: Any?,
        removeSource: () -> Unit = {}
    ): LoadErrorHandlingPolicy {
        val baseRetryPolicy = CustomLoadErrorPolicy()

        // Any other tag, including null, is treated as content, and removeSource is then ignored.
        return if (tag is TimelineAdInfo) {
            AdLoadErrorPolicy(
                minimumLoadableRetryCount = RETRY_ATTEMPT,
                removeAdSource = removeSource,
                loadErrorPolicy = baseRetryPolicy
            )
        } else {
            ContentLoadErrorPolicy(
                minimumLoadableRetryCount = RETRY_ATTEMPT,
                loadErrorPolicy = baseRetryPolicy
            )
        }
    }

    fun getMediaSourceFactory(
        drmSessionManager: DrmSessionManager,
        tag: Any?,
        removeSource: () -> Unit = {}
    ): MediaSource.Factory {
        return HlsMediaSource.Factory(dataSourceFactory).apply {
            setLoadErrorHandlingPolicy(getLoadErrorPolicy(tag, removeSource))
            setPlaylistTrackerFactory(CustomHlsPlaylistTracker.FACTORY)
            // The provider lambda ignores the media item, so every item loaded through this
            // factory gets the same drmSessionManager.
            setDrmSessionManagerProvider { drmSessionManager }
        }
    }
}
