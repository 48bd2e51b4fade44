/*
 * Extends LeadContent with sponsor details, a live flag, a progress value, a tune-in text and a
 * live badge, and redeclares title and description.
 */
package sydaro

interface SydaRoUpcomingLive : LeadContent {
    val sponsorLogo: String
    val sponsorName: String
    val sponsorLogoAltText: String
    val isLive: Boolean
    val progress: Float
    override val title: String
    val secondaryTitle: String
    override val description: String
    val upcomingTuneIn: String
    val liveBadge: String
}
