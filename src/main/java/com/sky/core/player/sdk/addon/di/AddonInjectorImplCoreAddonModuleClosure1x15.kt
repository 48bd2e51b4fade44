package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.data.ObfuscatedPersonaId
import org.kodein.di.bindings.BindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x15(
    private val obfuscatedPersonaIds: Map<ObfuscatedPersonaId, String>,
) : (BindingDI<Any>, ObfuscatedPersonaId) -> String {
    /**
     * An id label that is missing from the map yields an empty string rather than null or an
     * error.
     */
    override fun invoke(
        bindingDI: BindingDI<Any>,
        idLabel: ObfuscatedPersonaId,
    ): String = obfuscatedPersonaIds[idLabel] ?: ""
}
