/*
 * Gson maps this hero block's JSON into the model. Every property is nullable and defaults to
 * null, so a key missing from the JSON leaves its field null. The model also links to nested
 * image, gradient, hypermedia and call-to-action models, and it extends OverlayBase.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.hypermedia.HypermediaActions
import image.BasicImage

/**
 * Each serialized name matches its property name exactly, so renaming a property will not break
 * parsing. Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor.
 */
data class CTAHeroData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titleLogo")
    val titleLogo: BasicImage? = null,
    @SerializedName("gradientStart")
    val gradientStart: GradientColor? = null,
    @SerializedName("gradientEnd")
    val gradientEnd: GradientColor? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("secondaryDescription")
    val secondaryDescription: String? = null,
    @SerializedName("heroImage")
    val heroImage: BasicImage? = null,
    @SerializedName("heroCompactImage")
    val heroCompactImage: BasicImage? = null,
    @SerializedName("favoriteInteraction")
    val favoriteInteraction: HypermediaActions? = null,
    @SerializedName("sponsorLogo")
    val sponsorLogo: BasicImage? = null,
    @SerializedName("sponsorLogoAltText")
    val sponsorLogoAltText: String? = null,
    @SerializedName("sponsorName")
    val sponsorName: String? = null,
    @SerializedName("brandDisplayTitle")
    val brandDisplayTitle: String? = null,
    @SerializedName("colorBrandLogo")
    val colorBrandLogo: BasicImage? = null,
    @SerializedName("whiteBrandLogo")
    val whiteBrandLogo: BasicImage? = null,
    @SerializedName("smartTileCTA")
    val smartTileCTA: SmartTileCta? = null,
    @SerializedName("aboutOverlay")
    val aboutOverlay: AboutOverlay? = null,
    @SerializedName("primaryCTA")
    val primaryCTA: CtaItem? = null,
    @SerializedName("secondaryCTA")
    val secondaryCTA: CtaItem? = null
) : OverlayBase() {
    // This returns true only when the other object is a CTAHeroData.
    override fun canEqual(other: Any): Boolean {
        return other is CTAHeroData
    }
}
