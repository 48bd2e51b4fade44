/*
 * Defines the feature-flag operations the app uses: typed flag reads, re-identifying the user,
 * flag-change listeners and shutdown. An LDClient wrapper implements it.
 */
package com.cylara.logic.managers.launchdarkly

import com.google.gson.JsonElement
import com.launchdarkly.android.LDAllFlagsListener

interface LaunchDarklyClient {
    fun allFlags(): Map<String, *>
    /**
     * Each variation method returns its fallback when the flag cannot be resolved to that type.
     */
    fun boolVariation(flagKey: String, fallback: Boolean): Boolean
    fun intVariation(flagKey: String, fallback: Int): Int
    fun jsonVariation(flagKey: String, fallback: JsonElement): JsonElement
    /**
     * Re-identifies the current user with the given audience numbers attached.
     */
    fun identify(mpAudiences: List<Number>)
    fun registerAllFlagsListener(flagsChangeListener: LDAllFlagsListener)
    fun stringVariation(flagKey: String, fallback: String): String
    fun unregisterAllFlagsListener(flagsChangeListener: LDAllFlagsListener)
    fun release()
}
