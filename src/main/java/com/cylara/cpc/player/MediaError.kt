/*
 * Carries the cause of a playback failure, with its content type and ids.
 */
package com.cylara.cpc.player

data class MediaError(
    val mParticleId: String,
    val contentType: PlayerContentType = PlayerContentType.Unknown,
    val guid: String?,
    val cause: Throwable
)
