/*
 * Describes a failed media load, with its optional cause and the raw access response text.
 */
package com.cylara.cpc.player

/**
 * The generated equals and hashCode still use mParticleId, though the custom toString leaves it
 * out; guid and uri print in quotes, so a null shows as 'null'.
 */
data class MediaLoadError(
    val mParticleId: String,
    val contentType: PlayerContentType = PlayerContentType.Unknown,
    val guid: String?,
    val uri: String?,
    val cause: Throwable?,
    val rawAccessResponse: String
) {
    // mParticleId is left out of the text form
    override fun toString(): String =
        "MediaLoadError(contentType=$contentType, guid='$guid', uri='$uri', cause=$cause, rawAccessResponse='$rawAccessResponse')"
}
