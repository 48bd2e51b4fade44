package amazon.bidding

/**
 * Result of a bid request.
 */
sealed class BidResult

/** The bids Amazon answered, as the targeting params for the ad request. */
data class BidSuccessResponse(val targetingParams: TargetingParams) : BidResult()

/** No bids: the request failed; [message] says why. */
data class NoBidResponse(val message: String) : BidResult()
