/*
 * Describes the start of a media load: content type, defaulting to Unknown, plus guid, URI and
 * track format.
 */
package com.cylara.cpc.player

data class MediaLoadStarted(
    val contentType: PlayerContentType = PlayerContentType.Unknown,
    val guid: String?,
    val uri: String?,
    val trackFormat: MediaFormat?
)
