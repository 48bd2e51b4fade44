package com.sky.core.player.sdk.addon.networkLayer

/**
 * HTTP methods a [Request] can carry; [NativeNetworkApi] builds GET and POST calls.
 */
enum class HttpMethod {
    Get,
    Post,
}
