package com.sky.core.player.sdk.debug.stats

/**
 * Model representing network usage within the application.
 *
 * @property receivedInBytes The number of received bytes
 * @property sentInBytes The number of sent bytes
 */
data class NetworkStatsData(
    val receivedInBytes: Long,
    val sentInBytes: Long
) : Data() {
    /**
     * Sum of both directions, e.g. 300 received and 200 sent gives 500.
     */
    val totalInBytes: Long
        get() = receivedInBytes + sentInBytes
}
