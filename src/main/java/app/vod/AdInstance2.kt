/*
 * Describes one ad: whether it can be skipped, its id and title.
 */
package app.vod

interface AdInstance2 {
  val isSkippable: Boolean
  val adId: String
  val title: String
}
