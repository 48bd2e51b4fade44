/*
 * Implements LaunchDarklyClient with no SDK behind it. Every variation returns exactly the
 * fallback it was given, and listener registration and release do nothing. LaunchDarklyManager
 * returns it when LDClient.get() throws, so each flag read still yields its built-in default.
 */
package com.cylara.cpc.core.launchdarkly

import com.google.gson.JsonElement
import com.launchdarkly.android.FeatureFlagChangeListener

class LaunchDarklyClientNoop : LaunchDarklyClient {

    override fun boolVariation(flagKey: String, fallback: Boolean): Boolean {
        return fallback
    }

    override fun jsonVariation(flagKey: String, fallback: JsonElement): JsonElement {
        return fallback
    }

    override fun registerFlagListener(flagKey: String, flagChangeListener: FeatureFlagChangeListener) {
        //no-op
    }

    override fun unregisterFlagListener(flagKey: String, flagChangeListener: FeatureFlagChangeListener) {
        //no-op
    }

    override fun stringVariation(flagKey: String, fallback: String?): String? {
        return fallback
    }

    override fun intVariation(flagKey: String, fallback: Int): Int {
        return fallback
    }

    override fun release() {
        //no-op
    }
}
