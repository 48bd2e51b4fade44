/*
 * Holds the content of one marketing module as Gson reads it from JSON, with each property bound
 * to the key in its SerializedName annotation. Keys missing from the payload leave properties at
 * their defaults, so callers must handle null for every property except ariaLabel, which falls
 * back to an empty string.
 */
package marketing2

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffInstance
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.GradientColor
import image.BasicImage

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for Gson to use. The sponsor, gradient and call-to-action values are independent nullable
 * fields, and nothing here checks that they appear together.
 */
data class MarketingModuleData(
    @SerializedName("v4ID")
    val v4ID: String? = null,
    @SerializedName("machineName")
    val machineName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("descriptionColor")
    val descriptionColor: GradientColor? = null,
    @SerializedName("logo")
    val logo: BasicImage? = null,
    @SerializedName("logoAltText")
    val logoAltText: String? = null,
    @SerializedName("isSponsored")
    val isSponsored: Boolean? = null,
    @SerializedName("sponsorName")
    val sponsorName: String? = null,
    @SerializedName("sponsorLogo")
    val sponsorLogo: BasicImage? = null,
    @SerializedName("sponsorLogoAltText")
    val sponsorLogoAltText: String? = null,
    @SerializedName("mainPreview")
    val mainPreview: String? = null,
    @SerializedName("mainImage")
    val mainImage: BasicImage? = null,
    @SerializedName("backgroundPreview")
    val backgroundPreview: String? = null,
    @SerializedName("backgroundFallbackImage")
    val backgroundFallbackImage: BasicImage? = null,
    @SerializedName("locked")
    val locked: Boolean? = null,
    @SerializedName("externalAdvertiserId")
    val externalAdvertiserId: String? = null,
    @SerializedName("badge")
    val badge: String? = null,
    @SerializedName("gradientStart")
    val gradientStart: GradientColor? = null,
    @SerializedName("gradientEnd")
    val gradientEnd: GradientColor? = null,
    @SerializedName("primaryCTA")
    val primaryCTA: CtaItem? = null,
    @SerializedName("secondaryCTA")
    val secondaryCTA: CtaItem? = null,
    @SerializedName("ariaLabel")
    val ariaLabel: String = ""
) : BffInstance()
