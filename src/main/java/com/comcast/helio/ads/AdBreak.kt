package com.comcast.helio.ads

/**
 * Represents a break between content to schedule one or many ads.
 *
 * Holds the list of ads and their respective properties.
 *
 * @param id String the unique identifier of the AdBreak
 * @param ads List<Ad> the list of Ads to be played block
 * @param startTimeInContentUs Long relative position of the AdBreak in content, use 0 for preroll and other values for midroll or postroll
 */
data class AdBreak(
    val id: String,
    val ads: List<Ad>,
    private val startTimeInContentUs: Long,
    val signal: String? = null,
) {
    /**
     * Actual start time used by the player. If startTimeInContentUs == 0, the startTimeUs will be 1 microsecond.
     */
    val startTimeUs: Long = if (startTimeInContentUs == 0L) {
        // A zero start is moved to 1 microsecond, so a preroll is still scheduled at a positive
        // position.
        1L
    } else {
        startTimeInContentUs
    }

    init {
        // Empty breaks are rejected because each break becomes an ad group whose ad count comes
        // from this list.
        require(ads.isNotEmpty()) { "AdBreak's ads should not be an empty list" }
        require(startTimeInContentUs >= 0) { "AdBreak's start time should be non-negative" }
    }
}
