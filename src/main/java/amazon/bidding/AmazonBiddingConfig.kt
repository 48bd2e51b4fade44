/*
 * Holds Amazon request settings and slot limits; a slotsLimitLive of -1 lifts the limit for every
 * video type.
 */
package amazon.bidding

data class AmazonBiddingConfig(
  val usPrivacy: String,
  val testFlag: Boolean,
  val timeoutMs: Long,
  val slotsLimitVod: Int,
  val slotsLimitLive: Int,
  val apsLayoutIDs: ApsLayoutIDs,
)
