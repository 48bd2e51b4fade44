package com.comcast.helio.ads

/**
 * Different alternate content strategies.
 */
enum class AlternateContentStrategy {
    /**
     * The value an AsyncAltContentProvider reports from getSupportedType.
     */
    NONE,
    INSERT,
    REPLACE,
}
