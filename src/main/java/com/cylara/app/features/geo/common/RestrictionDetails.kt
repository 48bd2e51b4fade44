/*
 * Pairs a nullable restriction code with its nullable description text.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestrictionDetails constructor(
    val code: String?,
    val description: String?
)
