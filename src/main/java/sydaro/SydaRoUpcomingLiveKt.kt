/*
 * These give SydaRoUpcomingLive value equality, a matching hash and a readable string built from
 * all ten declared fields. The type check is against the interface, so two objects of different
 * implementing classes are equal when every field matches. equalsImpl and hashCodeImpl use the
 * same fields in the same order, which keeps equal objects hashing alike. Any field added to the
 * interface must be added to both, or equal objects could hash differently.
 */
package sydaro

internal fun SydaRoUpcomingLive.equalsImpl(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SydaRoUpcomingLive) return false

    if (title != other.title) return false
    if (secondaryTitle != other.secondaryTitle) return false
    if (description != other.description) return false
    if (liveBadge != other.liveBadge) return false
    if (sponsorName != other.sponsorName) return false
    if (sponsorLogo != other.sponsorLogo) return false
    if (sponsorLogoAltText != other.sponsorLogoAltText) return false
    if (upcomingTuneIn != other.upcomingTuneIn) return false
    if (isLive != other.isLive) return false
    // Comparing raw bits makes every NaN progress equal to every other, since toBits folds all
    // NaNs into one pattern.
    if (progress.toBits() != other.progress.toBits()) return false

    return true
}

internal fun SydaRoUpcomingLive.hashCodeImpl(): Int {
    var result = title.hashCode()
    result = 31 * result + secondaryTitle.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + liveBadge.hashCode()
    result = 31 * result + sponsorName.hashCode()
    result = 31 * result + sponsorLogo.hashCode()
    result = 31 * result + sponsorLogoAltText.hashCode()
    result = 31 * result + upcomingTuneIn.hashCode()
    result = 31 * result + isLive.hashCode()
    // Float hashCode uses the bit pattern, matching the bit comparison used above, where 0.0
    // and -0.0 differ.
    result = 31 * result + progress.hashCode()
    return result
}

internal fun SydaRoUpcomingLive.toStringImpl(): String {
    // The label says SydaRoContentUpcomingLive, which is not the interface name, so log
    // searches should use this text.
    return "SydaRoContentUpcomingLive(" +
        "title='$title', " +
        "secondaryTitle='$secondaryTitle', " +
        "description='$description', " +
        "liveBadge='$liveBadge', " +
        "sponsorName='$sponsorName', " +
        "sponsorLogo='$sponsorLogo', " +
        "sponsorLogoAltText='$sponsorLogoAltText', " +
        "upcomingTuneIn='$upcomingTuneIn', " +
        "isLive=$isLive, " +
        "progress=$progress" +
        ")"
}
