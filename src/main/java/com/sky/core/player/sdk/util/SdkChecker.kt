package com.sky.core.player.sdk.util

/**
 * Compares the device's API level against a given version.
 */
interface SdkChecker {
    fun isAbove(version: Int): Boolean
    fun isBelow(version: Int): Boolean
    fun isAboveOrEquals(version: Int): Boolean
    fun isBelowOrEquals(version: Int): Boolean
    fun isEquals(version: Int): Boolean
}
