/*
 * No-argument DI creator that builds a fresh EventBoundaryTTMLParserImpl on each call and does not
 * use the binding context it receives.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryTTMLParserImpl
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Factory for the [EventBoundaryTTMLParserImpl]
 */
internal object AddonInjectorImplEventBoundaryModuleClosure1x1 : (NoArgBindingDI<Any>) -> EventBoundaryTTMLParserImpl {
    override fun invoke(singleton: NoArgBindingDI<Any>): EventBoundaryTTMLParserImpl {
        return EventBoundaryTTMLParserImpl()
    }
}
