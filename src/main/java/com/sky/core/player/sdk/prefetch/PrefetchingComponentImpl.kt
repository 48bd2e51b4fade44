/*
 * Drives a PrefetchManager for one playout. start() passes it the stored playout response,
 * bookmark, cache window, quality cap, audio filtering flag and capabilities. It logs each
 * response the manager reports and then forwards that response to the caller's callback. stop()
 * sets a shared atomic flag before force-stopping the manager. The relay checks that flag, so
 * responses that arrive once it is set are logged but dropped.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.prefetch

import logging.Logger

import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import com.sky.core.player.sdk.util.Capabilities

import java.util.concurrent.atomic.AtomicBoolean

class PrefetchingComponentImpl(
    private val playoutResponse: PlayoutResponse,
    private val bookmarkMs: Long,
    private val cacheDurationFromBookmarkMs: Long,
    private val prefetchManager: PrefetchManager,
    private val minVideoQualityCap: VideoQualityCap,
    private val capabilities: Capabilities,
    private val enableAudioTrackFiltering: Boolean,
) : PrefetchingComponent {

    private val tag = PrefetchingComponentImpl::class.java.simpleName
    /**
     * Set once and never cleared, so a stopped instance forwards no further responses even if
     * start() is called again.
     */
    private val hasBeenStopped: AtomicBoolean = AtomicBoolean(false)

    override fun start(listener: PrefetchEventListener?, callback: (PrefetchResponse) -> Unit) {
        prefetchManager.start(
            response = playoutResponse,
            start = bookmarkMs,
            duration = cacheDurationFromBookmarkMs,
            listener = listener,
            cap = minVideoQualityCap,
            isEnabled = enableAudioTrackFiltering,
            capabilities = capabilities
        ) { prefetchResponse ->
            when (prefetchResponse) {
                is PrefetchResponse.Completed -> Logger.debug(tag) { "Prefetch Completed" }
                is PrefetchResponse.Failed -> Logger.error(tag, prefetchResponse.exception) { "Prefetch Failed" }
                is PrefetchResponse.PrefetchedItemReady -> Logger.debug(tag) { "Prefetched item is ready" }
            }
            // Responses arriving after stop() are not forwarded
            if (!hasBeenStopped.get()) {
                callback(prefetchResponse)
            }
        }
    }

    override fun stop() {
        // The flag is set before the manager is stopped, so responses raised during the forced
        // shutdown are already filtered out.
        hasBeenStopped.set(true)
        prefetchManager.stop(force = true)
    }

    companion object {
        /**
         * Default cache window after the bookmark, 10,000 ms, used by PrefetchingComponentArgs.
         */
        internal const val PREFETCH_CACHE_DURATION_MS = 10 * 1000L
        internal const val PRE_BOOKMARK_PADDING_MS = 10 * 1000L
        internal const val PREFETCH_CACHE_EXPIRY_MS = 5 * 60 * 1000L // 5 min
    }
}
