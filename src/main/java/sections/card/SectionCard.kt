/*
 * Converts a marketing module section into the MarketingModule card model, filling in a default
 * for every absent nested value. The Context receiver supplies resource colours for the badge and
 * the CTA fallback. The private toGradient helper picks the background gradient. No state is kept
 * between calls.
 */
package sections.card

import android.content.Context
import app.device.getColorCompat
import marketing.CtaButtonState
import marketing.GradientColor
import marketing.ImageSize
import marketing.MarketingModule
import marketing2.MarketingModuleData
import marketing2.MarketingModuleSection
import oa.ColorIds
import strings.truncate

// Uses the section's gradient only when both ends are set, otherwise a solid dark fallback.
private fun MarketingModuleData?.toGradient(): GradientColor {
    // A null data object or a missing colour becomes 0, and 0 counts as unset, so a real colour
    // value of 0 also falls back.
    val start = this?.gradientStart?.color ?: 0
    val end = this?.gradientEnd?.color ?: 0
    return if (start != 0 && end != 0) {
        GradientColor(start, end)
    } else {
        GradientColor(0xFF1F2127.toInt(), 0xFF1F2127.toInt())
    }
}

fun Context.toCardModel(section: MarketingModuleSection): MarketingModule {
    // d may be null; then every field gets its default: empty strings, zero sizes with ratio 1.0,
    // false flags, white description colour, the dark gradient and hidden CTAs.
    val d = section.data
    // CTA colour tries the link colour, then gradientStart, then the fallback resource. Visibility
    // depends only on the CTA being present, not its link. Primary text goes through truncate(20),
    // secondary through truncate(10).
    return MarketingModule(
        mainPreview = d?.mainPreview ?: "",
        mainImage = d?.mainImage?.path ?: "",
        mainImageSize = ImageSize(d?.mainImage?.width ?: 0, d?.mainImage?.height ?: 0, d?.mainImage?.getRatio() ?: 1.0f),
        logoImage = d?.logo?.path ?: "",
        logoImageSize = ImageSize(d?.logo?.width ?: 0, d?.logo?.height ?: 0, d?.logo?.getRatio() ?: 1.0f),
        logoAltText = d?.logoAltText ?: "",
        isSponsored = d?.isSponsored ?: false,
        sponsorName = d?.sponsorName ?: "",
        sponsorLogo = d?.sponsorLogo?.path ?: "",
        sponsorLogoSize = ImageSize(d?.sponsorLogo?.width ?: 0, d?.sponsorLogo?.height ?: 0, d?.sponsorLogo?.getRatio() ?: 1.0f),
        sponsorLogoAltText = d?.sponsorLogoAltText ?: "",
        description = d?.description ?: "",
        descriptionColor = d?.descriptionColor?.color ?: 0xFFFFFFFF.toInt(),
        isLocked = d?.locked ?: false,
        badge = d?.badge ?: "",
        badgeColor = getColorCompat(ColorIds.live_bg),
        backgroundPreview = d?.backgroundPreview,
        backgroundImageUrl = d?.backgroundFallbackImage?.path ?: "",
        gradient = d.toGradient(),
        primaryCta = CtaButtonState(
            isVisible = d?.primaryCTA != null,
            color = d?.primaryCTA?.ctaLink?.color?.color
                ?: d?.primaryCTA?.ctaLink?.gradientStart?.color
                ?: getColorCompat(ColorIds.cta_button_fallback),
            text = d?.primaryCTA?.ctaLink?.text.orEmpty().truncate(20),
            playlistCount = d?.primaryCTA?.ctaLink?.playlistCount ?: 0,
            isLive = d?.primaryCTA?.ctaLink?.isLive ?: false
        ),
        secondaryCta = CtaButtonState(
            isVisible = d?.secondaryCTA != null,
            color = d?.secondaryCTA?.ctaLink?.color?.color
                ?: d?.secondaryCTA?.ctaLink?.gradientStart?.color
                ?: getColorCompat(ColorIds.cta_button_fallback),
            text = d?.secondaryCTA?.ctaLink?.text.orEmpty().truncate(10),
            playlistCount = d?.secondaryCTA?.ctaLink?.playlistCount ?: 0,
            isLive = d?.secondaryCTA?.ctaLink?.isLive ?: false
        ),
        ariaLabel = d?.ariaLabel ?: ""
    )
}
