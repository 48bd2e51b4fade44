package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.remoteconfiguration.ConfigurationCache
import org.kodein.type.TypeReference

/**
 * The anonymous subclass keeps the generic ConfigurationCache type available at runtime for Kodein
 * lookup.
 */
class CoreInjectorImplCoreModuleInvokeInlinedInstanceDefaultClosure1x20x1 : TypeReference<ConfigurationCache>()
