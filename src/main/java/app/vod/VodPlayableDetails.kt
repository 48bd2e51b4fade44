/*
 * Base of the playable details; each variant carries a video id and analytics.
 */
package app.vod

sealed class VodPlayableDetails : VodContent() {
  abstract val videoId: String
  abstract val analytics: VodPlayableAnalytics
}
