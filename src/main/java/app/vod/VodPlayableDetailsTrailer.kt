/*
 * Trailer variant; adds endCardMpxGuid and endCardTagline to the video id and analytics.
 */
package app.vod

data class VodPlayableDetailsTrailer(
  override val videoId: String,
  val endCardMpxGuid: String,
  val endCardTagline: String,
  override val analytics: VodPlayableAnalytics
) : VodPlayableDetails()
