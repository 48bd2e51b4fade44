package com.sky.core.player.sdk.util

/**
 * Reads a system property by key; null when it can't be read.
 */
interface SystemPropertiesProvider {
    fun get(key: String): String?
}
