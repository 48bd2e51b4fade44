/*
 * Resolves two dependencies from the binding's direct DI and passes them, in this order, to the
 * NetworkStats constructor: the Context bound under the APPLICATION_CONTEXT tag, then the untagged
 * ConnectivityManager. Each type token is read from a TypeReference subclass's superType and
 * paired with the raw class for the lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import android.content.Context
import android.net.ConnectivityManager
import com.sky.core.player.sdk.networkStats.NetworkStats
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Builds NetworkStats from the application context and the connectivity manager.
internal object CoreInjectorImplCoreModuleClosure1x21 : (NoArgBindingDI<*>) -> NetworkStats {

  override fun invoke(binding: NoArgBindingDI<*>): NetworkStats =
    NetworkStats(
      binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
          typeToken(NetworkStatsContextTypeRef().superType) as JVMTypeToken<Context>,
          Context::class.java
        ),
        "APPLICATION_CONTEXT"
      ),
      binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
          typeToken(ConnectivityManagerTypeRef().superType) as JVMTypeToken<ConnectivityManager>,
          ConnectivityManager::class.java
        ),
        null
      )
    )
}
