package com.cylara.app.features.tokenverifier.common

import com.squareup.moshi.JsonClass

/**
 * The token verifier request: the media token (Base64 of the Adobe token).
 */
@JsonClass(generateAdapter = true)
data class MediaTokenBody(
    val mediatoken: String
)
