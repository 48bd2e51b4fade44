package com.sky.core.player.sdk.addon.mediaTailor.bootstrap

import com.sky.core.player.sdk.addon.networkLayer.HttpMethod

/**
 * The request that starts a MediaTailor session (written from its callers): its method, its body
 * parameters and headers.
 */
internal data class MediaTailorBootstrapParameters(
    val requestMethod: HttpMethod,
    val requestParams: Map<String, Any>?,
    val headers: Map<String, String> = emptyMap(),
)
