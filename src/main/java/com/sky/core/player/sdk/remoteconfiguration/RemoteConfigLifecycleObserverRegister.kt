package com.sky.core.player.sdk.remoteconfiguration

import androidx.lifecycle.LifecycleEventObserver

import java.util.Collections

/**
 * Thread-safe stack of [LifecycleEventObserver]s registered for the remote configuration.
 */
public object RemoteConfigLifecycleObserverRegister {
    /**
     * Synchronized so add and pop can be called from different threads; the list end is the top of
     * the stack.
     */
    private val register = Collections.synchronizedList(mutableListOf<LifecycleEventObserver>())

    public fun add(observer: LifecycleEventObserver) {
        register.add(observer)
    }

    public fun isNotEmpty(): Boolean = register.isNotEmpty()

    /**
     * @return the most recently added [LifecycleEventObserver], removing it from the register, or null when it is empty.
     */
    public fun pop(): LifecycleEventObserver? = synchronized(register) { register.removeLastOrNull() }
}
