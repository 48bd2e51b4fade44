/*
 * Describes a completed media load, with the same fields as the canceled-load record.
 */
package com.cylara.cpc.player

data class MediaLoadCompleted(
    val contentType: PlayerContentType = PlayerContentType.Unknown,
    val guid: String?,
    val uri: String?,
    val trackFormat: MediaFormat?
)
