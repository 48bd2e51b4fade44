/*
 * Gives four lead and tile content types value semantics, each built from one property list per
 * type. Equality compares the lists, the hash is the list's hash, and the text is the type name
 * followed by the list. Because the same list feeds all three, equal contents always hash alike.
 */
package app.carousel2

import sydaro.BasicTileContent
import sydaro.LeadVideoContent
import sydaro.LiveLeadContent
import sydaro.StandardLeadContent

/**
 * Content-based equality, hashing and text for the lead content view data: two contents are equal
 * when they are the same kind of content and every declared property matches, whatever the class.
 */
private fun BasicTileContent.basicValues(): List<Any> = listOf(
    title, titleLogoUrl, secondaryTitle, tertiaryTitle, ariaLabel, description, sponsorName,
    sponsorLogoUrl, sponsorLogoAltText, tuneInText, labelBadge, isLocked,
)

/**
 * The twelve basic values followed by percentViewed and isLive, in that order.
 */
private fun StandardLeadContent.standardValues(): List<Any> = basicValues() + listOf(percentViewed, isLive)

private fun LeadVideoContent.videoValues(): List<Any> = listOf(
    title, titleLogoUrl, secondaryTitle, ariaLabel, description, sponsorName, sponsorLogoUrl,
    sponsorLogoAltText, tuneInText, labelBadge, isMovie, isVideo, isLive, isPlaylist, playlistBadge,
    videoTitle, rating, percentViewed, isRestricted,
)

private fun LiveLeadContent.liveValues(): List<Any> = listOf(
    title, secondaryTitle, ariaLabel, description, liveBadge, sponsorName, sponsorLogoUrl,
    sponsorLogoAltText, liveTuneIn, upcomingTuneIn, progress, isLive,
)

/**
 * Rejects every StandardLeadContent, and the standard check below accepts only another
 * StandardLeadContent, so the two directions agree and a basic tile never equals a standard lead
 * with the same basic values.
 */
fun BasicTileContent.isEqualTo(other: Any?): Boolean =
    this === other || (other is BasicTileContent && other !is StandardLeadContent && basicValues() == other.basicValues())

fun BasicTileContent.hashCodeImpl(): Int = basicValues().hashCode()

fun BasicTileContent.toStringImpl(): String = "BasicTileContent${basicValues()}"

fun StandardLeadContent.isEqualTo(other: Any?): Boolean =
    this === other || (other is StandardLeadContent && standardValues() == other.standardValues())

fun StandardLeadContent.hashCodeImpl(): Int = standardValues().hashCode()

fun StandardLeadContent.toStringImpl(): String = "StandardLeadContent${standardValues()}"

fun LeadVideoContent.isEqualTo(other: Any?): Boolean =
    this === other || (other is LeadVideoContent && videoValues() == other.videoValues())

fun LeadVideoContent.hashCodeImpl(): Int = videoValues().hashCode()

fun LeadVideoContent.toStringImpl(): String = "LeadVideoContent${videoValues()}"

fun LiveLeadContent.contentEquals(other: Any?): Boolean =
    this === other || (other is LiveLeadContent && liveValues() == other.liveValues())

fun LiveLeadContent.contentHashCode(): Int = liveValues().hashCode()

/**
 * Prints as LiveLeadContent[...] with the twelve values separated by commas, as List.toString
 * formats them.
 */
fun LiveLeadContent.contentToString(): String = "LiveLeadContent${liveValues()}"
