/*
 * Plain variant of playable details, holding only video id and analytics.
 */
package app.vod

data class VodPlayableDetailsDefault(
  override val videoId: String,
  override val analytics: VodPlayableAnalytics
) : VodPlayableDetails()
