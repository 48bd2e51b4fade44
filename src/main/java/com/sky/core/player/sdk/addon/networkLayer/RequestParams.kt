package com.sky.core.player.sdk.addon.networkLayer

/**
 * Per-request connect timeout, carried as the OkHttp request's tag and applied by [RequestParamsInjector].
 */
internal data class RequestParams(val connectTimeoutMs: Int)
