/*
 * Gson model for the data block of a section: a list title or title image, sponsor branding, a
 * last-modified string and the premium tile items, as a BffInstance.
 */
package com.cylara.data.model.api.bff.talritor

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffInstance

/**
 * Every field but ariaLabel is nullable and defaults to null, while ariaLabel defaults to an empty
 * string.
 */
data class TalriTorData(
    @SerializedName("listTitle")
    val listTitle: String? = null,
    @SerializedName("listTitleImage")
    val listTitleImage: String? = null,
    @SerializedName("sponsorLogo")
    val sponsorLogo: String? = null,
    @SerializedName("sponsorLogoAltText")
    val sponsorLogoAltText: String? = null,
    @SerializedName("sponsorName")
    val sponsorName: String? = null,
    @SerializedName("lastModified")
    val lastModified: String? = null,
    @SerializedName("items")
    val items: List<PremiumTileItem>? = null,
    @SerializedName("ariaLabel")
    val ariaLabel: String = ""
) : BffInstance()
