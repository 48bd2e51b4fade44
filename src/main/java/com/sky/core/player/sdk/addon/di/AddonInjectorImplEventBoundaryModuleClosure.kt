/*
 * Registers the event-boundary bindings on a DI builder: both parsers are singletons, each created
 * once per container on first request, while the detector is a factory.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryDetector
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryParser
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryTTMLParser
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.singleton

internal object AddonInjectorImplEventBoundaryModuleClosure : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            bind<EventBoundaryTTMLParser>() with singleton(creator = AddonInjectorImplEventBoundaryModuleClosure1x1)
            bind<EventBoundaryParser>() with singleton(creator = AddonInjectorImplEventBoundaryModuleClosure1x2)
            // A factory binding needs an argument at every retrieval and builds a new detector for
            // each call.
            bind<EventBoundaryDetector>() with factory(AddonInjectorImplEventBoundaryModuleClosure1x3)
        }
    }
}
