package com.sky.core.player.sdk.addon

/**
 * Timeouts (ms) of the advertising requests when the configuration names none.
 */
object DefaultAdvertisingConfigurationTimeOuts {
    const val VAC_DEFAULT_TIMEOUT: Long = 10_000L
    const val FW_BOOTSTRAP_DEFAULT_TIMEOUT: Long = 10_000L
    const val FW_IMPRESSION_DEFAULT_TIMEOUT: Long = 10_000L
}
