/*
 * Gson model of an in-app message's custom payload; absent keys keep the defaults false, 0 and
 * false.
 */
package com.cylara.nbcapp.iterable

import com.google.gson.annotations.SerializedName

data class IterableCustomPayload(
    @SerializedName("triggered") val triggered: Boolean = false,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("testingOverride") val testingOverride: Boolean = false
)
