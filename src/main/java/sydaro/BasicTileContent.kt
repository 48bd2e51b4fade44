package sydaro

/**
 * Lead content of a plain tile: titles, logos, sponsor, tune-in and label texts.
 */
interface BasicTileContent : LeadContent {
    val titleLogoUrl: String
    val secondaryTitle: String
    val tertiaryTitle: String
    val sponsorName: String
    val sponsorLogoUrl: String
    val sponsorLogoAltText: String
    val tuneInText: String
    val labelBadge: String
    val isLocked: Boolean
}
