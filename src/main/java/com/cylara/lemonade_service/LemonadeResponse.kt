/*
 * Moshi model of a response object with ten nullable fields keyed by their property names, so a
 * missing or null key leaves the field null.
 */
package com.cylara.lemonade_service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LemonadeResponse(
    val type: String?,
    val pid: String?,
    val status: String?,
    val resourceId: String?,
    val playbackUrl: String?,
    val playbackUrls: List<PlayBackUrl>?,
    val adCompatibilityEncodingProfile : String?,
    val adServerContentId : String?,
    val serviceKey : String?,
    val adInstructions : AdInstructions?
)
