package com.sky.core.player.addon.common.ads

/**
 * Enum class representing the different quartiles of an ad's progress.
 */
enum class Quartile {
    /**
     * The quartile is unknown.
     */
    UNKNOWN,

    /**
     * The first quartile of the ad progress (25%).
     */
    FIRST_QUARTILE,

    /**
     * The midpoint of the ad progress (50%).
     */
    MID_POINT,

    /**
     * The third quartile of the ad progress (75%).
     */
    THIRD_QUARTILE,

    /**
     * The ad has been viewed to completion (100%).
     */
    VIEWED_TO_COMPLETION,
}
