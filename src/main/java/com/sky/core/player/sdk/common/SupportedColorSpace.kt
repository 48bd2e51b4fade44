package com.sky.core.player.sdk.common

/**
 * Enumerates the supported color spaces
 *
 * @property priority Priority of the color space
 * @property value String value indicating the color space
 */
enum class SupportedColorSpace(
    val priority: Int,
    val value: String
) {
    /**
     * A lower priority number is preferred, so Dolby Vision ranks first.
     */
    DOLBY_VISION(1, "DOLBYVISION"),
    HDR_10(2, "HDR10"),
    SDR(3, "SDR");

    /**
     * Describes whether the color space relates to high dynamic range.
     */
    val isHighDynamicRange: Boolean by lazy {
        // Exhaustive when: adding a color space forces a decision here.
        when (this) {
            DOLBY_VISION, HDR_10 -> true
            SDR -> false
        }
    }
}
