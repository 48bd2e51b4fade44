package com.sky.core.player.sdk.exception

/**
 * Tells whether a player error is one the session retries on.
 */
interface PlayerErrorChecker {
    fun shouldRetryOn4kSdrAssetError(error: PlayerError): Boolean
    fun shouldRetryOnMediaDecoderError(error: PlayerError): Boolean
}
