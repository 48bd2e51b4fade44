package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

// ValsaLioSectionData defines the structure for a section that uses the CONTINUE_SCROLL presentation mode.
data class ValsaLioSectionData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("initialItem") val initialItem: Int? = null,
    @SerializedName("items") val items: List<ValsaLioItem>? = null,
    @SerializedName("previous") var previous: LazyComponent? = null,
    @SerializedName("next") var next: LazyComponent? = null
) : OverlayBase() {
    /**
     * Restricts equality to the same class, so a different OverlayBase subclass with equal fields
     * never compares equal.
     */
    override fun canEqual(other: Any): Boolean = other is ValsaLioSectionData
}
