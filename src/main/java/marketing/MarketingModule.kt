package marketing

/**
 * Data class for MarketingModule configuration
 * Contains all configuration and content properties
 */
data class MarketingModule(
    // Main preview
    val mainPreview: String,
    val mainImage: String,
    val mainImageSize: ImageSize,
    val logoImage: String,
    val logoImageSize: ImageSize,
    val logoAltText: String,

    // Sponsor
    val isSponsored: Boolean,
    val sponsorName: String,
    val sponsorLogo: String,
    val sponsorLogoSize: ImageSize,
    val sponsorLogoAltText: String,

    // Description
    val description: String,
    val descriptionColor: Int,

    // Locked indicator
    val isLocked: Boolean,
    // Badge
    val badge: String,
    val badgeColor: Int,

    // Background
    val backgroundPreview: String?,
    val backgroundImageUrl: String,
    val gradient: GradientColor,

    // CTA states
    val primaryCta: CtaButtonState,
    val secondaryCta: CtaButtonState,

    // Accessibility
    val ariaLabel: String
) {
    /**
     * True only when the primary text has strictly more characters than the secondary; equal
     * lengths count as not longer.
     */
    private val primaryCtaLonger = primaryCta.text.length > secondaryCta.text.length
    /**
     * Always the exact negation of primaryCtaLonger, so ties land here.
     */
    private val primaryCtaNotLonger = !primaryCtaLonger

    /**
     * Check if module has both primary and secondary CTA visible
     */
    fun hasBothCtas(): Boolean {
        // Visibility flags only; text content and length play no part.
        return primaryCta.isVisible && secondaryCta.isVisible
    }
}
