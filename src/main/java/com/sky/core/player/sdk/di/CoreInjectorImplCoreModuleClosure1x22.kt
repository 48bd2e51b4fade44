/*
 * Resolves the untagged () -> NetworkStats factory and hands it to NetworkStatsInterceptor, so the
 * interceptor receives a function rather than a single NetworkStats instance. The token pairs the
 * full function type from NetworkStatsFactoryTypeRef with Function0, which is the raw class of a
 * no-argument function.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.networkStats.NetworkStats
import com.sky.core.player.sdk.networkStats.NetworkStatsInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Builds the interceptor from a factory of NetworkStats.
internal object CoreInjectorImplCoreModuleClosure1x22 : (NoArgBindingDI<*>) -> NetworkStatsInterceptor {

  override fun invoke(binding: NoArgBindingDI<*>): NetworkStatsInterceptor =
    NetworkStatsInterceptor(
      binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
          typeToken(NetworkStatsFactoryTypeRef().superType) as JVMTypeToken<() -> NetworkStats>,
          Function0::class.java
        ),
        null
      )
    )
}
