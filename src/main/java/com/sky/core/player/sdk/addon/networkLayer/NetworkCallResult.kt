/*
 * Status code and body text of a successful call.
 */
package com.sky.core.player.sdk.addon.networkLayer

data class NetworkCallResult(
    val httpResponseCode: Int,
    val response: String,
)
