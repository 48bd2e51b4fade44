/*
 * Sequential variant; adds playlistMachineName to the video id and analytics.
 */
package app.vod

data class VodPlayableDetailsSequential(
  override val videoId: String,
  val playlistMachineName: String,
  override val analytics: VodPlayableAnalytics
) : VodPlayableDetails()
