package com.cylara.android.widget.sydaro.carousel.common.model

/**
 * Base content class for sport based video leads
 */
interface SportVideoLeadContent : LeadContent {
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
   * Tertiary title of the lead
   *
   * @return Returns a tertiary title
   */
  val tertiaryTitle: String

  /**
   * Tune-in information of the lead
   *
   * @return Tune-in information
   */
  val tuneIn: String

  /**
   * Gets a text badge that should be displayed on this lead item
   *
   * @return The text of the badge
   */
  val labelBadge: String

  /**
   * Indicates if this content is locked
   *
   * @return True if this content is locked otherwise false
   */
  val isLocked: Boolean

  /**
   * Shared equals, hashCode and toString bodies so implementations compare by content. The id is
   * left out, so items with different ids but the same fields are equal.
   */
  companion object SportVideoLeadContentDefaults {
    @JvmStatic
    fun contentEquals(content: SportVideoLeadContent, other: Any?): Boolean {
      if (content === other) return true
      // The type check is against this interface, so a VideoLeadContent with matching field names
      // is never equal to a sport item.
      if (other !is SportVideoLeadContent) return false
      if (content.title != other.title) return false
      if (content.titleLogo != other.titleLogo) return false
      if (content.secondaryTitle != other.secondaryTitle) return false
      if (content.tertiaryTitle != other.tertiaryTitle) return false
      if (content.description != other.description) return false
      if (content.sponsorName != other.sponsorName) return false
      if (content.sponsorLogo != other.sponsorLogo) return false
      if (content.sponsorLogoAltText != other.sponsorLogoAltText) return false
      if (content.tuneIn != other.tuneIn) return false
      if (content.labelBadge != other.labelBadge) return false
      if (content.isLocked != other.isLocked) return false
      return true
    }

    @JvmStatic
    fun contentHashCode(content: SportVideoLeadContent): Int {
      // Field order matches contentEquals; reordering changes hash values but not correctness.
      var result = content.title.hashCode()
      result = 31 * result + content.titleLogo.hashCode()
      result = 31 * result + content.secondaryTitle.hashCode()
      result = 31 * result + content.tertiaryTitle.hashCode()
      result = 31 * result + content.description.hashCode()
      result = 31 * result + content.sponsorName.hashCode()
      result = 31 * result + content.sponsorLogo.hashCode()
      result = 31 * result + content.sponsorLogoAltText.hashCode()
      result = 31 * result + content.tuneIn.hashCode()
      result = 31 * result + content.labelBadge.hashCode()
      result = 31 * result + content.isLocked.hashCode()
      return result
    }

    @JvmStatic
    fun contentToString(content: SportVideoLeadContent): String {
      return "SydaRoContentSportVideo(" +
          "title='${content.title}', " +
          "titleLogo='${content.titleLogo}', " +
          "secondaryTitle='${content.secondaryTitle}', " +
          "tertiaryTitle='${content.tertiaryTitle}', " +
          "description='${content.description}', " +
          "sponsorName='${content.sponsorName}', " +
          "sponsorLogo='${content.sponsorLogo}', " +
          "sponsorLogoAltText='${content.sponsorLogoAltText}', " +
          "tuneIn='${content.tuneIn}', " +
          "labelBadge='${content.labelBadge}', " +
          "isLocked=${content.isLocked}" +
          ")"
    }
  }
}
