package com.sky.core.player.sdk.data

import kotlinx.coroutines.CoroutineScope
import com.sky.core.player.sdk.prefetch.PrefetchEventListener

/**
 * **PrefetchingControllerArgs**
 *
 * Data wrapper class for containing the required elements for creating a prefetching controller.
 */
internal data class PrefetchingControllerArgs(
    val sessionItem : SessionItem,
    val prefetchingOptions: PrefetchingOptions,
    val sessionOptions: SessionOptions,
    val sessionMetadata: SessionMetadata,
    val asyncCoroutineScope : CoroutineScope,
    val prefetchEventListener : PrefetchEventListener? = null
)
