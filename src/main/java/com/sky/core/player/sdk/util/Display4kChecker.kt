package com.sky.core.player.sdk.util

/**
 * Tells whether the display the app runs on can show 4K.
 */
internal interface Display4kChecker {
    fun isDisplay4kCapable(): Boolean
}
