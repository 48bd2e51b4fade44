/*
 * Holds one APS layout id for each VideoType; AmazonBidder picks one per request.
 */
package amazon.bidding

data class ApsLayoutIDs(
  val longForm30Min: String,
  val longForm60Min: String,
  val shortForm: String,
  val liveLinear: String,
)
