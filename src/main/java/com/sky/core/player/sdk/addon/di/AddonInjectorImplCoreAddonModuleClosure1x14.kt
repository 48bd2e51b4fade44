package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import org.kodein.di.bindings.BindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x14(
    private val obfuscatedProfileIds: Map<ObfuscatedProfileId, String>,
) : (BindingDI<Any>, ObfuscatedProfileId) -> String {
    /**
     * An id label that is missing from the map yields an empty string rather than null or an
     * error.
     */
    override fun invoke(
        bindingDI: BindingDI<Any>,
        idLabel: ObfuscatedProfileId,
    ): String = obfuscatedProfileIds[idLabel] ?: ""
}
