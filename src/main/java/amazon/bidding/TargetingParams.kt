package amazon.bidding

import android.util.Pair

/**
 * Common interface for all bidding targeting params
 */
interface TargetingParams {

  /**
   * Get all targeting params as list of pairs. The first value of the pair is the key,
   * the second value of the pair is the params value.
   */
  fun getTargetingParams(): List<Pair<String, String>>
}
