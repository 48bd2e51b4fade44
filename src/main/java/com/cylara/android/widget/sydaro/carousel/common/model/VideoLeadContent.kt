package com.cylara.android.widget.sydaro.carousel.common.model

/**
 * Base content class for video based leads
 */
interface VideoLeadContent : LeadContent {
  /**
   * Title of the lead
   *
   * @return The title of the lead
   */
  val title: String

  /**
   * Image to use for the title logo of the lead
   *
   * @return An image asset id that corresponds to the title logo of the lead
   */
  val titleLogo: String

  /**
   * The rating of the lead
   *
   * @return The rating of the lead
   */
  val rating: String

  /**
   * Description for the item
   *
   * @return A description of the item
   */
  val description: String

  /**
   * Name of the sponsor for this lead
   *
   * @return The name of the sponsor
   */
  val sponsorName: String

  /**
   * Sponsor logo for this lead
   *
   * @return Returns an image resource id representing the sponsor logo
   */
  val sponsorLogo: String

  /**
   * Alt text for the sponsor logo
   *
   * @val The alt text for the sponsor logo
   */
  val sponsorLogoAltText: String

  /**
   * Secondary title of the lead
   *
   * @return Returns a secondary title
   */
  val secondaryTitle: String

  /**
   * Tune-in information of the lead
   *
   * @return Tune-in information
   */
  val tuneIn: String

  /**
   * The title of the video
   */
  val videoTitle: String

  /**
   * Badge text shown for a playlist
   *
   * @return Text of the playlist badge
   */
  val playlistBadge: String

  /**
   * Gets a text badge that should be displayed on this lead item
   *
   * @return The text of the badge
   */
  val labelBadge: String

  /**
   * Indicates if this video has been locked or unlocked for the signed in user
   *
   * @return True if this item is locked otherwise false
   */
  val isLocked: Boolean

  /**
   * Gets how much a user has viewed this content
   *
   * @return How much the user has viewed this content
   */
  val percentViewed: Float

  /**
   * Indicates if this content is a movie
   *
   * @return True if this item is a movie otherwise false
   */
  val isMovie: Boolean

  /**
   * Indicates if this content is a Video
   *
   * @return True if this item is a Video false otherwise
   */
  val isVideo: Boolean

  /**
   * Indicates if this content is a live event vs vod
   *
   * @return True if this item is a live event otherwise false
   */
  val isLive: Boolean

  /**
   * Indicates if this video is a playlist
   *
   * @return True if this item is a playlist otherwise false
   */
  val isPlaylist: Boolean

  /**
   * Shared equals, hashCode and toString bodies so implementations compare by content rather than
   * identity. The id from LeadContent is not part of any of them, so two items with different ids
   * but the same fields are equal.
   */
  companion object VideoLeadContentDefaults {
    @JvmStatic
    fun contentEquals(content: VideoLeadContent, other: Any?): Boolean {
      if (content === other) return true
      if (other !is VideoLeadContent) return false
      if (content.title != other.title) return false
      if (content.titleLogo != other.titleLogo) return false
      if (content.secondaryTitle != other.secondaryTitle) return false
      if (content.description != other.description) return false
      if (content.sponsorName != other.sponsorName) return false
      if (content.sponsorLogo != other.sponsorLogo) return false
      if (content.sponsorLogoAltText != other.sponsorLogoAltText) return false
      if (content.tuneIn != other.tuneIn) return false
      if (content.labelBadge != other.labelBadge) return false
      if (content.isLocked != other.isLocked) return false
      if (content.isMovie != other.isMovie) return false
      if (content.isVideo != other.isVideo) return false
      if (content.isLive != other.isLive) return false
      if (content.isPlaylist != other.isPlaylist) return false
      if (content.playlistBadge != other.playlistBadge) return false
      if (content.videoTitle != other.videoTitle) return false
      if (content.rating != other.rating) return false
      // Float compared with != is a primitive comparison, so NaN never equals NaN here.
      // Float.hashCode treats NaN values as equal, which is allowed because equal hashes need not
      // mean equal objects.
      if (content.percentViewed != other.percentViewed) return false

      return true
    }

    @JvmStatic
    fun contentHashCode(content: VideoLeadContent): Int {
      // Standard 31-multiplier hash; Int overflow wraps around silently, which is harmless for a
      // hash.
      var result = content.title.hashCode()
      result = 31 * result + content.titleLogo.hashCode()
      result = 31 * result + content.secondaryTitle.hashCode()
      result = 31 * result + content.description.hashCode()
      result = 31 * result + content.sponsorName.hashCode()
      result = 31 * result + content.sponsorLogo.hashCode()
      result = 31 * result + content.sponsorLogoAltText.hashCode()
      result = 31 * result + content.tuneIn.hashCode()
      result = 31 * result + content.labelBadge.hashCode()
      result = 31 * result + content.isLocked.hashCode()
      result = 31 * result + content.isMovie.hashCode()
      result = 31 * result + content.isVideo.hashCode()
      result = 31 * result + content.isLive.hashCode()
      result = 31 * result + content.isPlaylist.hashCode()
      result = 31 * result + content.playlistBadge.hashCode()
      result = 31 * result + content.videoTitle.hashCode()
      result = 31 * result + content.rating.hashCode()
      result = 31 * result + content.percentViewed.hashCode()
      return result
    }

    @JvmStatic
    fun contentToString(content: VideoLeadContent): String {
      // The label names a different class than this interface; log parsers that match on it depend
      // on the text staying as is.
      return "SydaRoContentImpl(" +
          "title='${content.title}', " +
          "titleLogo='${content.titleLogo}', " +
          "secondaryTitle='${content.secondaryTitle}', " +
          "description='${content.description}', " +
          "sponsorName='${content.sponsorName}', " +
          "sponsorLogo='${content.sponsorLogo}', " +
          "sponsorLogoAltText='${content.sponsorLogoAltText}', " +
          "tuneIn='${content.tuneIn}', " +
          "labelBadge='${content.labelBadge}', " +
          "isLocked=${content.isLocked}, " +
          "isMovie=${content.isMovie}, " +
          "isVideo=${content.isVideo}, " +
          "isLive=${content.isLive}, " +
          "isPlaylist=${content.isPlaylist}, " +
          "playlistBadge=${content.playlistBadge}, " +
          "videoTitle='${content.videoTitle}', " +
          "rating='${content.rating}', " +
          "percentViewed=${content.percentViewed}" +
          ")"
    }
  }
}
