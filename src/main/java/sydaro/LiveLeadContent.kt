package sydaro

/**
 * Lead content of a live or upcoming event, with sponsor branding, tune-in texts and progress.
 */
interface LiveLeadContent : LeadContent {
    val secondaryTitle: String
    val liveBadge: String
    val sponsorName: String
    val sponsorLogoUrl: String
    val sponsorLogoAltText: String
    val liveTuneIn: String
    val upcomingTuneIn: String
    val progress: Float
    val isLive: Boolean
}
