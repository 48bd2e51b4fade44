package com.sky.core.player.sdk.prefetch

import com.sky.core.player.sdk.sessionController.SessionPrecursor

/**
 * The SDK's side of a prefetching controller: the session precursor it prefetches with, which the
 * session controller takes over when the prefetched item is played; null once the prefetch has ended.
 */
internal interface PrefetchingControllerInternal : PrefetchingController {
    var sessionPrecursor: SessionPrecursor?
}
