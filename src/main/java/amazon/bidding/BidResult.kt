package amazon.bidding

/**
 * Result of a bid request.
 */
sealed class BidResult
