package com.sky.core.player.addon.common.ads

/**
 * Types of obstruction view purposes for Ad.
 */
enum class ObstructionViewPurposeType {
    /**
     * Video related controls.
     */
    VIDEO_CONTROLS,

    /**
     * UI element to close Ad.
     */
    CLOSE_AD,

    /**
     * Not visible to the user.
     */
    NOT_VISIBLE,

    /**
     * Other reason.
     */
    OTHER,
}
