package com.cylara.android.widget.sydaro.carousel.common.model

import androidx.annotation.ColorInt

/**
 * Base interface for all dynamic lead items.
 */
interface LeadItem {

  /**
   * Gradient color
   */
  data class GradientColor(
    @ColorInt val start: Int,
    @ColorInt val end: Int
  )

  /**
   * Gets the content for this lead
   */
  val content: LeadContent

  /**
   * Gets the cta information for this item
   */
  val cta: LeadCta

  /**
   * Image to use for the hero image of this lead
   *
   * @return An image asset id that corresponds to the hero image of this lead
   */
  val backgroundImage: String

  /**
   * An optional image that may be displayed before [backgroundImage] is loaded
   *
   * @return An image asset id that corresponds to the image if may be loaded instead of
   * [backgroundImage]
   */
  val backgroundPreview: String

  /**
   * Gets a description that corresponds to this lead item
   *
   * @return Gets any description associated with this item
   */
  val description: String

  /**
   * Primary text of this lead item
   */
  val primaryText: String

  /**
   * Secondary text of this lead item
   */
  val secondaryText: String

  /**
   * Gradient color of this lead item
   */
  val gradientColor: GradientColor

  /**
   * Gets optional extra data attached to this item
   *
   * @return An object that represents this extra data, - or null if this item does not have
   * any extra data
   */
  val extra: Any?

  /**
   * Gets the position of the lead item in the lead layout
   *
   * @return The position that this item should be in the lead layout
   */
  val position: Int

  /**
   * Method that should be implemented to check if a specific lead item is already on screen
   */
  fun itemEquals(other: Any?): Boolean

  /**
   * Shared item equality used to check whether an item is already on screen. position,
   * primaryText, secondaryText, gradientColor and extra are ignored, so items that differ only in
   * those count as the same.
   */
  companion object LeadItemDefaults {
    @JvmStatic
    fun itemEquals(item: LeadItem, other: Any?): Boolean {
      if (item === other) return true
      if (other !is LeadItem) return false
      if (item.backgroundImage != other.backgroundImage) return false
      if (item.backgroundPreview != other.backgroundPreview) return false
      if (item.description != other.description) return false
      // Delegates to the content's own equals, which implementations may route through their
      // contentEquals default; without such an override this is an identity comparison.
      if (item.content != other.content) return false
      if (item.cta != other.cta) return false
      return true
    }

    @JvmStatic
    fun itemHashCode(item: LeadItem): Int {
      // Hashes exactly the fields compared in itemEquals, so the ignored properties never affect
      // the hash.
      var result = item.backgroundImage.hashCode()
      result = 31 * result + item.backgroundPreview.hashCode()
      result = 31 * result + item.description.hashCode()
      result = 31 * result + item.content.hashCode()
      result = 31 * result + item.cta.hashCode()
      return result
    }

    @JvmStatic
    fun itemToString(item: LeadItem): String {
      // Embeds the content and cta toString output, which for implementations using the defaults
      // is their full field dump.
      return "SydaRoItem(" +
          "content='${item.content}', " +
          "cta='${item.cta}', " +
          "backgroundImage='${item.backgroundImage}', " +
          "backgroundPreview='${item.backgroundPreview}', " +
          "description='${item.description}')"
    }
  }
}
