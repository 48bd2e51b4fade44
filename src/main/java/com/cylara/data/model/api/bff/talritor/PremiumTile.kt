/*
 * Holds a premium tile's content, images, colours, call to action and lock state as read from JSON
 * through the @SerializedName keys, every field nullable, with ariaLabel defaulting to an empty
 * string instead of null. Its one method turns the nullable lock flag into an entitlement label.
 */
package com.cylara.data.model.api.bff.talritor

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.GradientColor
import image.BasicImage

// Data Layer Class
data class PremiumTile(
    @SerializedName("v4ID")
    val v4ID: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("descriptionColor")
    val descriptionColor: GradientColor? = null,
    @SerializedName("logo")
    val logo: BasicImage? = null,
    @SerializedName("logoAltText")
    val logoAltText: String? = null,
    @SerializedName("popOutImage")
    val popOutImage: BasicImage? = null,
    @SerializedName("previewStaticImage")
    val previewStaticImage: BasicImage? = null,
    @SerializedName("fallbackImage")
    val fallbackImage: BasicImage? = null,
    @SerializedName("backgroundImage")
    val backgroundImage: BasicImage? = null,
    @SerializedName("mainPreview")
    val mainPreview: String? = null,
    @SerializedName("locked")
    val locked: Boolean? = null,
    @SerializedName("externalAdvertiserId")
    val externalAdvertiserId: String? = null,
    @SerializedName("gradientStart")
    val gradientStart: GradientColor? = null,
    @SerializedName("gradientEnd")
    val gradientEnd: GradientColor? = null,
    @SerializedName("cta")
    val cta: CtaItem? = null,
    @SerializedName("ariaLabel")
    val ariaLabel: String? = "",
) {
    /**
     * Returns the label as a String chosen by a when over the nullable Boolean, so it has exactly
     * two outcomes and never throws.
     */
    fun getEntitlement() = when (locked) {
        // Only an explicit true gives "Entitled"; false and a missing locked value (null) both
        // fall to "Free".
        true -> "Entitled"
        else -> "Free"
    }
}
