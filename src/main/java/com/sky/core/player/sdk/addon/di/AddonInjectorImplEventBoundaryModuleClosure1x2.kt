/*
 * No-argument DI creator that returns a new EventBoundaryParserImpl per call and ignores its
 * binding context.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryParserImpl
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Factory for the [EventBoundaryParserImpl]
 */
internal object AddonInjectorImplEventBoundaryModuleClosure1x2 : (NoArgBindingDI<Any>) -> EventBoundaryParserImpl {
    override fun invoke(singleton: NoArgBindingDI<Any>): EventBoundaryParserImpl {
        return EventBoundaryParserImpl()
    }
}
