package com.sky.core.player.addon.common.factory

/**
 * Data class equality and copy cover all four fields. A null territory is allowed, while
 * proposition must always be given.
 */
data class AppConfiguration(
    /**
     * Informs the system whether current build is Debug or Release
     */
    val isDebug: Boolean,
    /**
     * Unique application name
     */
    val clientName: String,
    /**
     * App Market Region
     */
    val territory: String?,
    /**
     * Specify the App Proposition identifier used to tag monitoring events
     */
    val proposition: Proposition,
) {

    /**
     * App Proposition
     */
    enum class Proposition {
        /**
         * Enum order sets ordinal values, so reordering changes any ordinal-based comparisons.
         */
        Peacock,
        Nowtv,
        OneApp,
        SkyShowtime,
        ShowMax,
    }
}
