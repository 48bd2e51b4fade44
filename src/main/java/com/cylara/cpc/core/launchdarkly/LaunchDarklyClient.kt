/*
 * Reads typed feature-flag values, each with a caller-supplied fallback, and registers per-flag
 * change listeners. The SDK-backed LaunchDarklyClientImpl and the do-nothing
 * LaunchDarklyClientNoop both implement it, so callers can use either one.
 */
package com.cylara.cpc.core.launchdarkly

import com.google.gson.JsonElement
import com.launchdarkly.android.FeatureFlagChangeListener

interface LaunchDarklyClient {
    fun boolVariation(flagKey: String, fallback: Boolean): Boolean
    fun intVariation(flagKey: String, fallback: Int): Int
    fun jsonVariation(flagKey: String, fallback: JsonElement): JsonElement
    fun registerFlagListener(flagKey: String, flagChangeListener: FeatureFlagChangeListener)
    fun unregisterFlagListener(flagKey: String, flagChangeListener: FeatureFlagChangeListener)
    fun stringVariation(flagKey: String, fallback: String?): String?
    fun release()
}
