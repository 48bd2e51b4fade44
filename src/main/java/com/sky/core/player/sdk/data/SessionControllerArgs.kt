/*
 * Bundles a session's item, options and metadata with an optional event listener, an optional
 * prefetching controller, ad listeners and a clearSession callback. The Suppress list silences the
 * compiler's exposed-visibility errors, so this public class can use types declared with narrower
 * visibility.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.data

import app.ads.AdEventListener
import com.sky.core.player.sdk.prefetch.PrefetchingControllerInternal
import com.sky.core.player.sdk.sessionController.SessionEventListener

data class SessionControllerArgs(val sessionItem: SessionItem,
                                 val sessionOptions: SessionOptions,
                                 val sessionMetadata: SessionMetadata,
                                 val sessionEventListener: SessionEventListener?,
                                 val prefetchingController: PrefetchingControllerInternal?,
                                 val adListeners: List<AdEventListener> = emptyList(),
                                 val clearSession: () -> Unit
                                 )
