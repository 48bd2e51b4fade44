package com.sky.core.player.sdk.addon.networkLayer

/**
 * A call that ran out of time (the request's timeout or a socket timeout); it has no status code.
 */
class NetworkApiTimeoutException(responseMessage: String) : NetworkApiException(responseMessage, null)
