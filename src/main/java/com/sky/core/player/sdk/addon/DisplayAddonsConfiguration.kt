/*
 * Pairs an external display configuration with a record check flag, using value equality over both
 * fields.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayConfiguration

public data class DisplayAddonsConfiguration(
    val externalDisplayConfiguration: ExternalDisplayConfiguration,
    val displayRecordCheck: Boolean,
) {
    // Compares and hashes the record check flag before the display configuration
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayAddonsConfiguration) return false
        if (displayRecordCheck != other.displayRecordCheck) return false
        if (externalDisplayConfiguration != other.externalDisplayConfiguration) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash equally. For example, with the
     * flag true the hash is 1231 * 31 plus the configuration's hash.
     */
    override fun hashCode(): Int = displayRecordCheck.hashCode() * 31 + externalDisplayConfiguration.hashCode()
}
