@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")

package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AdvertisingConfigAddon
import com.sky.core.player.addon.common.PrefetchConfigAddon
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.session.PrefetchStage

/**
 * The [AddonWithMetadata] class is an abstract base for addons that implement [Addon], [AdListener],
 * [AdvertisingConfigAddon] and [PrefetchConfigAddon] and hold a metadata object of type [M].
 *
 * @param M The type of metadata.
 * @property adapter The adapter associated with this addon's metadata.
 */
abstract class AddonWithMetadata<M : Any, A : AddonMetadataAdapter<out M>>(
    val adapter: A,
) : Addon, AdListener, AdvertisingConfigAddon, PrefetchConfigAddon {

    /**
     * Declared lateinit with no initializer here, so reading it before a value is assigned throws
     * UninitializedPropertyAccessException. M is bounded by Any, so it can never hold null. Code
     * that may run before assignment should check ::metadata.isInitialized first.
     */
    lateinit var metadata: M

    // No-op by default; subclasses may override.
    override fun updateAdvertisingConfiguration(
        strategy: AdvertisingStrategy,
        configuration: SSAIConfiguration?
    ) {
    }

    // No-op by default; subclasses may override.
    override fun updatePrefetchStage(prefetchStage: PrefetchStage) {
    }
}
