/*
 * List header and sponsor text fields; each defaults to an empty string when omitted.
 */
package app.talritor

data class TalriTorInfo(
    val listTitle: String = "",
    val listTitleImage: String = "",
    val sponsorLogo: String = "",
    val sponsorLogoAltText: String = "",
    val sponsorName: String = "",
    val ariaLabel: String = "",
)
