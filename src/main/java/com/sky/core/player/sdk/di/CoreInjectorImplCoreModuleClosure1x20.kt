/*
 * Looks up the untagged ConfigurationCache from the binding's direct DI and returns the result of
 * its getConfigAndFailure call as the bound pair. The type token comes from the superType of
 * CoreInjectorImplCoreModuleInvokeInlinedInstanceDefaultClosure1x20x1. It is paired with the raw
 * ConfigurationCache class so that the generic lookup matches the binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.remoteconfiguration.ConfigurationCache
import com.sky.core.player.sdk.remoteconfiguration.RemoteConfiguration
import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Provides the cached remote configuration together with its failure, if any.
internal object CoreInjectorImplCoreModuleClosure1x20 :
    (NoArgBindingDI<*>) -> Pair<RemoteConfiguration?, RemoteConfigurationException?> {

  override fun invoke(binding: NoArgBindingDI<*>): Pair<RemoteConfiguration?, RemoteConfigurationException?> {
    val instance = binding.directDI.Instance(
      GenericJVMTypeTokenDelegate(
        typeToken(CoreInjectorImplCoreModuleInvokeInlinedInstanceDefaultClosure1x20x1().superType) as JVMTypeToken<ConfigurationCache>,
        ConfigurationCache::class.java
      ),
      null
    )

    // Either side of the pair may be null, as the declared return type allows.
    return instance.getConfigAndFailure()
  }
}
