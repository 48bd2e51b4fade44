/*
 * Carries a player failure with its ids, content type, error type and optional cause.
 */
package com.cylara.cpc.player

data class PlayerError(
    val mParticleId: String,
    val contentType: PlayerContentType = PlayerContentType.Unknown,
    val guid: String?,
    val errorType: String,
    val cause: Throwable?
)
