/*
 * Builds a NativeLoggerImpl for the tag given as the factory argument, with its level taken from
 * the optional logging configuration captured at construction.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.LogLevel
import com.sky.core.player.addon.common.internal.util.NativeLoggerImpl
import com.sky.core.player.sdk.addon.logging.AddonLoggingConfiguration
import org.kodein.di.bindings.BindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x13(
    private val addonLoggingConfiguration: AddonLoggingConfiguration?,
) : (BindingDI<Any>, String) -> NativeLoggerImpl {
    override fun invoke(
        bindingDI: BindingDI<Any>,
        tag: String,
    ): NativeLoggerImpl {
        // When the configuration is null, or its level is, the logger falls back to Verbose.
        val logLevel = addonLoggingConfiguration?.logLevel ?: LogLevel.Verbose
        return NativeLoggerImpl(
            tag = tag,
            logLevel = logLevel,
        )
    }
}
