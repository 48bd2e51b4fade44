/*
 * Gson model for a titled section that holds content groups and one ValsaLioSection, read from the
 * JSON key continuousScroll.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class GroupedValsaLioSectionData(
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("groups")
    val groups: List<ContentGroup>?=null,
    @SerializedName("continuousScroll")
    val valsaLioSection: ValsaLioSection?=null
) : OverlayBase() {
    override fun canEqual(other: Any): Boolean = other is GroupedValsaLioSectionData
}
