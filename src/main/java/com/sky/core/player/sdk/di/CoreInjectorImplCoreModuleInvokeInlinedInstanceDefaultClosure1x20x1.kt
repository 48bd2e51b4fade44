/*
 * Subclassing TypeReference captures ConfigurationCache as a type token that Kodein lookups can
 * name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.remoteconfiguration.ConfigurationCache
import org.kodein.type.TypeReference

class CoreInjectorImplCoreModuleInvokeInlinedInstanceDefaultClosure1x20x1 : TypeReference<ConfigurationCache>()
