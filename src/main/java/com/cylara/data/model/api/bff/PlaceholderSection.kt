/*
 * Wraps a PlaceholderData, read from the JSON key "data", as a section.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class PlaceholderSection(
    @SerializedName("data") val data: PlaceholderData,
) : BffSection()
