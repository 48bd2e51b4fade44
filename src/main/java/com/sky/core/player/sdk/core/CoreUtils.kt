package com.sky.core.player.sdk.core

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.di.CoreInjector
import com.sky.core.player.sdk.remoteconfiguration.ConfigurationCache
import com.sky.core.player.sdk.remoteconfiguration.RemoteConfigLifecycleObserverRegister
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Throws IllegalStateException and names the actual class when the receiver is not a CoreInjector.
 */
internal fun DIAware.getCoreInjectorOrThrow(): CoreInjector {
    return this as? CoreInjector ?: throw IllegalStateException(
        "CoreInjector instance expected, but " +
                "${this::class.java.name} found"
    )
}


internal fun configureForRemoteConfiguration(
    coreInjector: CoreInjector
) {
    coreInjector.direct.apply {
        /*
        We force a 'first fetch' of configuration on the SDK side to prime the cache.
         */
        val configurationCache: ConfigurationCache = instance()
        configurationCache.fetchAndCacheConfiguration()

        val lifecycleOwner: LifecycleOwner = instance()
        val lifecycle = lifecycleOwner.lifecycle

        //We remove the observer first as we have no way of knowing if we will re-add a new one or not
        RemoteConfigLifecycleObserverRegister.run {
            // Drains every observer left by an earlier registration so repeated register calls
            // never stack duplicates. The do-while runs pop once even when the register is empty.
            do {
                pop()?.let {
                    lifecycle.removeObserver(it)
                }
            } while (isNotEmpty())
        }

        val configuration: Configuration = instance()
        // An observer is added and recorded only when remote config settings exist. Otherwise the
        // lifecycle is left with no remote config observer.
        configuration.remoteConfigSettings?.let {
            val remoteConfigObserver: LifecycleEventObserver = instance(tag = "REMOTE_CONFIG_LIFECYCLE_OBSERVER")
            lifecycle.addObserver(remoteConfigObserver)
            RemoteConfigLifecycleObserverRegister.add(remoteConfigObserver)
        }
    }
}
