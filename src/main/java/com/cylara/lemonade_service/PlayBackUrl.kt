/*
 * Moshi model for one playback URL entry, with nullable cdn and url strings.
 */
package com.cylara.lemonade_service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayBackUrl(
    @Json(name = "cdn")
    val cdn: String?,
    @Json(name = "url")
    val url: String?
)
