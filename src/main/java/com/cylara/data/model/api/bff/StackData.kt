/*
 * Models a titled list of items that may have a sponsor, plus a separate moreItems list and a
 * playlist machine name. Every field is nullable and defaults to null.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class StackData(
    @SerializedName("lastModified") val lastModified: String? = null,
    @SerializedName("listTitle") val listTitle: String? = null,
    @SerializedName("listTitleImage") val listTitleImage: String? = null,
    @SerializedName("sponsorLogo") val sponsorLogo: BffImage? = null,
    @SerializedName("sponsorName") val sponsorName: String? = null,
    @SerializedName("sponsorLogoAltText") val sponsorLogoAltText: String? = null,
    @SerializedName("items") val items: List<Item>? = null,
    @SerializedName("playlistMachineName") val playlistMachineName: String? = null,
    @SerializedName("moreItems") val moreItems: List<Item>? = null
) : BffInstance() {
    /**
     * Counts only items, not moreItems, and returns 0 when items is null.
     */
    val itemsSize: Int get() = items?.size ?: 0
}
