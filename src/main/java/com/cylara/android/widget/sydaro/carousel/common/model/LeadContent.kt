package com.cylara.android.widget.sydaro.carousel.common.model

/**
 * Base interface that all lead content types implement
 */
interface LeadContent {
  /**
   * The id of the content
   *
   * @return The identifier of this content
   */
  val id: String
}
