package amazon.bidding

import android.util.Pair
import app.logging.Log2

/**
 * Represents the targeting params received from Amazon bidding.
 *
 * @property amazonSlotsLimit limit of the slots in the targeting params
 * @property targetingParams list of pairs of targeting params (first is the key and the second
 *   is the param value)
 * @property amazonSlotsCounter counter used alongside [amazonSlotsLimit] to
 * correctly resolve when the limit of the slots has been reached
 */
class AmazonTargetingParams(
  private val amazonSlotsLimit: Int = -1,
  private val targetingParams: ArrayList<Pair<String, String>> = ArrayList(),
  private var amazonSlotsCounter: Int = 0,
) : TargetingParams {

  /**
   * Only pairs keyed exactly "amznslots" count toward the slot limit.
   */
  companion object {
    private const val SLOTS_KEY = "amznslots"
    private const val TAG = "AmazonBiddingTargetingParams"
  }

  /**
   * Returns the live backing list, so later additions are visible to holders of the result.
   */
  override fun getTargetingParams(): List<Pair<String, String>> = targetingParams

  /**
   * Store the given key-value pair; slot pairs are subject to the slot limit.
   *
   * @param key the targeting key received from Amazon.
   * @param value the targeting value received from Amazon.
   */
  fun addKeyValue(key: String, value: String) {
    if (key == SLOTS_KEY) {
      addSlotPair(key, value)
    } else {
      addPair(key, value)
    }
  }

  /**
   * Private function to add a new pair to our targetingParams list
   */
  private fun addPair(key: String, value: String) {
    targetingParams.add(Pair(key, value))
    Log2.debug(TAG, "[addSlot] adsKeyValuePair key: %s value: %s", key, value)
  }

  /**
   * Private function to add a new pair to our targetingParams list,
   * which also uses amazonSlotsCounter to correctly check if we reached the limit of the slots
   */
  private fun addSlotPair(key: String, value: String) {
    // With limit 2, the first two slot pairs are kept and later ones dropped; the default limit of
    // -1 keeps every slot pair.
    if (amazonSlotsLimit == -1 || amazonSlotsLimit > amazonSlotsCounter) {
      targetingParams.add(Pair(key, value))
      Log2.debug(TAG, "[addSlot] adsKeyValuePair key: %s value: %s", key, value)
    } else {
      Log2.debug(TAG, "[addSlot] skipped adding slot due to slotLimit. adsKeyValuePair key: %s value: %s", key, value)
    }
    // Counts every slot pair seen, including skipped ones, so the counter can exceed the limit.
    amazonSlotsCounter++
  }

  /**
   * Equality covers the limit and counter too, so identical lists built under different limits are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AmazonTargetingParams) return false

    if (amazonSlotsLimit != other.amazonSlotsLimit) return false
    if (targetingParams != other.targetingParams) return false
    if (amazonSlotsCounter != other.amazonSlotsCounter) return false

    return true
  }

  /**
   * Uses the same three fields as equals so equal objects share a hash code.
   */
  override fun hashCode(): Int {
    var result = amazonSlotsLimit
    result = 31 * result + targetingParams.hashCode()
    result = 31 * result + amazonSlotsCounter
    return result
  }

  override fun toString(): String =
    "AmazonBiddingTargetingParamsImpl(amazonSlotsLimit=$amazonSlotsLimit, targetingParams=$targetingParams, amazonSlotsCounter=$amazonSlotsCounter)"
}
