package sydaro

/**
 * Lead content of a video tile: texts, badges, the kind of video and whether playing it is
 * restricted.
 */
interface LeadVideoContent : LeadContent {
    val titleLogoUrl: String
    val secondaryTitle: String
    val sponsorName: String
    val sponsorLogoUrl: String
    val sponsorLogoAltText: String
    val tuneInText: String
    val labelBadge: String
    val isMovie: Boolean
    val isVideo: Boolean
    val isLive: Boolean
    val isPlaylist: Boolean
    val playlistBadge: String
    val videoTitle: String
    val rating: String
    val percentViewed: Float
    val isRestricted: Boolean
}
