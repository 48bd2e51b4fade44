/*
 * Adapts an LDClient to the LaunchDarklyClient interface by forwarding each flag lookup and
 * listener call unchanged. Only identify adds logic: it replaces the user with one keyed by the
 * mParticle id and carrying audience numbers, plus the product and app version given at
 * construction. release flushes pending events before closing the wrapped client.
 */
package com.cylara.logic.managers.launchdarkly

import com.google.gson.JsonElement
import com.launchdarkly.android.LDAllFlagsListener
import com.launchdarkly.android.LDClient
import com.launchdarkly.android.LDUser
import com.cylara.authentication.managers.AuthConfigManager

class DelegatingLaunchDarklyClient(private val delegate: LDClient, private val product: String, private val appVersion: Int) : LaunchDarklyClient {
    override fun allFlags(): Map<String, *> = delegate.allFlags()

    override fun boolVariation(flagKey: String, fallback: Boolean): Boolean = delegate.boolVariation(flagKey, fallback)

    override fun intVariation(flagKey: String, fallback: Int): Int = delegate.intVariation(flagKey, fallback)

    override fun jsonVariation(flagKey: String, fallback: JsonElement): JsonElement = delegate.jsonVariation(flagKey, fallback)

    override fun identify(mpAudiences: List<Number>) {
        // The key is read from AuthConfigManager at call time, not taken from the key the client
        // was created with. The Product and App Version attributes match those set in
        // LaunchDarklyClientProvider, so rules on them keep matching after re-identification.
        val user = LDUser.Builder(AuthConfigManager.getInstance().mParticleId.toString())
            .customNumber("MpAudiences", mpAudiences)
            .custom("Product", product)
            .custom("App Version", appVersion)
            .build()

        delegate.identify(user)
    }

    override fun registerAllFlagsListener(flagsChangeListener: LDAllFlagsListener) {
        delegate.registerAllFlagsListener(flagsChangeListener)
    }

    override fun stringVariation(flagKey: String, fallback: String): String = delegate.stringVariation(flagKey, fallback)

    override fun unregisterAllFlagsListener(flagsChangeListener: LDAllFlagsListener) {
        delegate.unregisterAllFlagsListener(flagsChangeListener)
    }

    override fun release() {
        // Shutdown, or "close", the LaunchDarkly client instance.
        delegate.flush()
        // Runs after flush, because events still queued once the client is closed are no longer
        // sent.
        delegate.close()
    }
}
