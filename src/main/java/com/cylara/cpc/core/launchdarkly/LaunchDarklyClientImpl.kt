/*
 * Adapts the LaunchDarkly SDK's LDClient to LaunchDarklyClient by passing each call and its
 * fallback straight to the delegate. Listener methods map onto the SDK's feature-flag listener
 * calls. LaunchDarklyManager builds one instance from LDClient.get() and caches it until
 * releaseSilent() calls release().
 */
package com.cylara.cpc.core.launchdarkly

import com.google.gson.JsonElement
import com.launchdarkly.android.FeatureFlagChangeListener
import com.launchdarkly.android.LDClient

class LaunchDarklyClientImpl(private val delegate: LDClient) : LaunchDarklyClient {

    override fun boolVariation(flagKey: String, fallback: Boolean): Boolean {
        return delegate.boolVariation(flagKey, fallback)
    }

    override fun jsonVariation(flagKey: String, fallback: JsonElement): JsonElement {
        return delegate.jsonVariation(flagKey, fallback)
    }

    override fun registerFlagListener(flagKey: String, flagChangeListener: FeatureFlagChangeListener) {
        delegate.registerFeatureFlagListener(flagKey, flagChangeListener)
    }

    override fun unregisterFlagListener(flagKey: String, flagChangeListener: FeatureFlagChangeListener) {
        delegate.unregisterFeatureFlagListener(flagKey, flagChangeListener)
    }

    override fun stringVariation(flagKey: String, fallback: String?): String? {
        return delegate.stringVariation(flagKey, fallback)
    }

    override fun intVariation(flagKey: String, fallback: Int): Int {
        return delegate.intVariation(flagKey, fallback)
    }

    override fun release() {
        // Flushes before closing so events still queued in the delegate are pushed out before it
        // shuts down.
        delegate.flush()
        delegate.close()
    }
}
