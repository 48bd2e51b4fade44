package com.cylara.android.widget.sydaro.carousel.common.model

/**
 * Actionable information asset that can direct a user
 */
interface LeadCta {
  /**
   * Text for the cta
   *
   * @return The text of the cta
   */
  val text: String

  /**
   * Color of the text of this cta
   */
  val color: Int

  /**
   * Content-based equality for a cta, using only text and color.
   */
  companion object LeadCtaDefaults {
    @JvmStatic
    fun contentEquals(cta: LeadCta, other: Any?): Boolean {
      if (cta === other) return true
      if (other !is LeadCta) return false
      if (cta.text != other.text) return false
      if (cta.color != other.color) return false
      return true
    }

    @JvmStatic
    fun contentHashCode(cta: LeadCta): Int {
      var result = cta.text.hashCode()
      // The color Int is added directly as its own hash, matching Int.hashCode.
      result = 31 * result + cta.color
      return result
    }

    @JvmStatic
    fun contentToString(cta: LeadCta): String {
      // Color is printed as a raw Int inside quotes, not as a hex color.
      return "SydaRoCta(text='${cta.text}', color='${cta.color}')"
    }
  }
}
