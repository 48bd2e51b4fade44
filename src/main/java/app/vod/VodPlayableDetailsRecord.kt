/*
 * Record variant of playable details, holding only video id and analytics.
 */
package app.vod

data class VodPlayableDetailsRecord(
  override val videoId: String, override val analytics: VodPlayableAnalytics
) : VodPlayableDetails()
