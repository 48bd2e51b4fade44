/*
 * Declares the public prefetch API: start takes a playout response, timing, options and
 * capabilities and reports results through onResponse. The file-level suppressions let these
 * public signatures expose types of narrower visibility.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.prefetch

import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import com.sky.core.player.sdk.util.Capabilities

/**
 *  This is prefetch related public api
 */
interface PrefetchManager {
    fun start(
        response: PlayoutResponse,
        start: Long,
        duration: Long,
        id: String? = null,
        listener: PrefetchEventListener? = null,
        cap: VideoQualityCap = VideoQualityCap.None,
        isEnabled: Boolean = true,
        capabilities: Capabilities,
        onResponse: (PrefetchResponse) -> Unit,
    )

    fun stop(force: Boolean = true)
}
