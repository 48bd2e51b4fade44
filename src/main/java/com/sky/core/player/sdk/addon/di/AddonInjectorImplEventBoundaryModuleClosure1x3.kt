/*
 * Factory creator for EventBoundaryDetectorImpl: the per-call arguments supply enforce and
 * maxRepeatPeriod, and the two parsers plus the DI itself come from the container.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryDetectorArgs
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryDetectorImpl
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryParser
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryTTMLParser
import org.kodein.di.bindings.BindingDI
import org.kodein.type.generic

/**
 * Factory for the [EventBoundaryDetectorImpl]
 */
internal object AddonInjectorImplEventBoundaryModuleClosure1x3 :
    (BindingDI<Any>, EventBoundaryDetectorArgs) -> EventBoundaryDetectorImpl {
    override fun invoke(factory: BindingDI<Any>, args: EventBoundaryDetectorArgs): EventBoundaryDetectorImpl {
        // Both parsers are resolved by interface type with no tag, so the detector gets whatever
        // the container binds for them; an unbound type makes this lookup fail.
        return EventBoundaryDetectorImpl(
            factory.di,
            factory.directDI.Instance(
                generic<EventBoundaryTTMLParser>(),
                null
            ),
            factory.directDI.Instance(generic<EventBoundaryParser>(), null),
            args.enforce,
            args.maxRepeatPeriod,
        )
    }
}
