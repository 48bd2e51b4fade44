package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * Wraps a ValsaLioSectionData payload; data stays null when the response omits "data".
 */
data class ValsaLioSection(
    @SerializedName("data") val data: ValsaLioSectionData? = null
) : BffSection() {
}
