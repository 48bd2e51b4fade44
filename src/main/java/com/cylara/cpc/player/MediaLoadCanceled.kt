/*
 * Describes a canceled media load by content type, guid, uri and track format.
 */
package com.cylara.cpc.player

data class MediaLoadCanceled(
    val contentType: PlayerContentType = PlayerContentType.Unknown,
    val guid: String?,
    val uri: String?,
    val trackFormat: MediaFormat?
)
