package com.cylara.android.widget.sydaro.carousel.common.model

/**
 * Base content class for upcoming live lead content
 */
interface UpcomingLiveLeadContent : LeadContent {
  /**
   * Title of the lead
   *
   * @return The title of the lead
   */
  val title: String

  /**
   * Secondary title of the lead
   *
   * @return Returns a secondary title
   */
  val secondaryTitle: String

  /**
   * Description for the item
   *
   * @return A description of the item
   */
  val description: String

  /**
   * A live badge to show on the item
   *
   * @return The text representing the live badge
   */
  val liveBadge: String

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
   * Tune-in information of the upcoming live asset
   *
   * @return Tune-in information
   */
  val upcomingTuneIn: String

  /**
   * Indicates if this content is live
   */
  val isLive: Boolean

  /**
   * This indicates how much progress has been made to go live on this item
   */
  val progress: Float

  /**
   * Shared content-based equals, hashCode and toString. The id is not compared, so items with
   * different ids but the same fields are equal.
   */
  companion object UpcomingLiveLeadContentDefaults {
    @JvmStatic
    fun contentEquals(content: UpcomingLiveLeadContent, other: Any?): Boolean {
      if (content === other) return true
      if (other !is UpcomingLiveLeadContent) return false
      if (content.title != other.title) return false
      if (content.secondaryTitle != other.secondaryTitle) return false
      if (content.description != other.description) return false
      if (content.liveBadge != other.liveBadge) return false
      if (content.sponsorName != other.sponsorName) return false
      if (content.sponsorLogo != other.sponsorLogo) return false
      if (content.sponsorLogoAltText != other.sponsorLogoAltText) return false
      if (content.upcomingTuneIn != other.upcomingTuneIn) return false
      if (content.isLive != other.isLive) return false
      // Progress is compared exactly, so any change in progress makes the item unequal and gives
      // it a new hash.
      if (content.progress != other.progress) return false
      return true
    }

    @JvmStatic
    fun contentHashCode(content: UpcomingLiveLeadContent): Int {
      // Hashes the same ten fields that contentEquals compares, keeping equal objects with equal
      // hashes.
      var result = content.title.hashCode()
      result = 31 * result + content.secondaryTitle.hashCode()
      result = 31 * result + content.description.hashCode()
      result = 31 * result + content.liveBadge.hashCode()
      result = 31 * result + content.sponsorName.hashCode()
      result = 31 * result + content.sponsorLogo.hashCode()
      result = 31 * result + content.sponsorLogoAltText.hashCode()
      result = 31 * result + content.upcomingTuneIn.hashCode()
      result = 31 * result + content.isLive.hashCode()
      result = 31 * result + content.progress.hashCode()
      return result
    }

    @JvmStatic
    fun contentToString(content: UpcomingLiveLeadContent): String {
      return "SydaRoContentUpcomingLive(" +
          "title='${content.title}', " +
          "secondaryTitle='${content.secondaryTitle}', " +
          "description='${content.description}', " +
          "liveBadge='${content.liveBadge}', " +
          "sponsorName='${content.sponsorName}', " +
          "sponsorLogo='${content.sponsorLogo}', " +
          "sponsorLogoAltText='${content.sponsorLogoAltText}', " +
          "upcomingTuneIn='${content.upcomingTuneIn}', " +
          "isLive=${content.isLive}, " +
          "progress=${content.progress})"
    }
  }
}
