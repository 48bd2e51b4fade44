/*
 * Gson model of a titled list shelf with optional sponsor branding, its items and a view-all call
 * to action, where every field defaults to null. canEqual accepts only ShelfData instances.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class ShelfData(
    @SerializedName("lastModified") val lastModified: String? = null,
    @SerializedName("listTitle") val listTitle: String? = null,
    @SerializedName("listTitleImage") val listTitleImage: String? = null,
    @SerializedName("sponsorLogo") val sponsorLogo: BffImage? = null,
    @SerializedName("sponsorName") val sponsorName: String? = null,
    @SerializedName("sponsorLogoAltText") val sponsorLogoAltText: String? = null,
    @SerializedName("items") private var itemsList: List<Item>? = null,
    @SerializedName("playlistMachineName") val playlistMachineName: String? = null,
    @SerializedName("viewAllCta") val viewAllCta: CtaItem? = null
) : BffInstance() {

    /**
     * Each read returns a new copy of the stored list, or null, so callers cannot change the
     * stored list through it; the setter stores the given list as it is.
     */
    var items: List<Item>?
        get() = itemsList?.toList()
        set(value) {
            itemsList = value
        }

    override fun canEqual(other: Any): Boolean = other is ShelfData
}
