/*
 * Kodein scope that gives each PlayerScopeContext its own single-item registry, held in a weak
 * map.
 */
package com.sky.core.player.sdk.di

import java.util.WeakHashMap
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.SingleItemScopeRegistry

internal object PlayerScope : Scope<PlayerScopeContext> {

    private val scopeMap = WeakHashMap<PlayerScopeContext, ScopeRegistry>()

    override fun getRegistry(context: PlayerScopeContext): ScopeRegistry =
        scopeMap.getOrPut(context) {
            // Creating a registry for a new context first clears the whole map, so only the newest
            // context keeps one; an earlier context comes back to an empty registry.
            SingleItemScopeRegistry().also {
                // Clear any old items.
                PlayerScope.release()
            }
        }

    internal fun release() = scopeMap.clear()
}
