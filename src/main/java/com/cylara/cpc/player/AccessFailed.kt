/*
 * Describes the ways an access request can fail: an I/O exception, an error response with a code
 * and message, or no stream. Each case carries the guid, mParticleId and content type, and the
 * content type defaults to Unknown.
 */
package com.cylara.cpc.player

sealed class AccessFailed {

    abstract val guid: String
    abstract val contentType: PlayerContentType
    abstract val mParticleId: String

    data class IOError(
        override val mParticleId: String,
        override val contentType: PlayerContentType = PlayerContentType.Unknown,
        override val guid: String,
        val error: Throwable
    ) : AccessFailed()

    data class ResponseError(
        override val mParticleId: String,
        override val contentType: PlayerContentType = PlayerContentType.Unknown,
        override val guid: String,
        val errorCode: String,
        val errorMessage: String
    ) : AccessFailed()

    data class NoStreamError(
        override val mParticleId: String,
        override val contentType: PlayerContentType = PlayerContentType.Unknown,
        override val guid: String
    ) : AccessFailed()
}
