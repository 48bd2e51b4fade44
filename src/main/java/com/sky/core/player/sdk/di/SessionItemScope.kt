/*
 * Kodein scope that keys single-item registries by SessionItem, holding them in a map with weak
 * keys.
 */
package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.data.SessionItem
import java.util.WeakHashMap
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.SingleItemScopeRegistry

internal object SessionItemScope : Scope<SessionItem> {
    private val scopeMap = WeakHashMap<SessionItem, ScopeRegistry>()

    override fun getRegistry(context: SessionItem): ScopeRegistry =
        scopeMap.getOrPut(context) {
            // release() empties the map before getOrPut stores this registry, so the map only ever
            // holds the registry of the latest new session item.
            SingleItemScopeRegistry().also {
                // Clear any old items.
                release()
            }
        }

    internal fun release() = scopeMap.clear()
}
