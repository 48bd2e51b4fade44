/*
 * Registers the two content protection wrapper interfaces in a Kodein DI builder. Each binding is
 * a Provider, so every lookup builds a new implementation instance through the creator closure
 * passed with it. Both bindings are scoped to the builder's own context type.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.displayRecordDetector.DisplayRecordDetectorWrapper
import com.sky.core.player.sdk.addon.displayRecordDetector.DisplayRecordDetectorWrapperImpl
import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayWrapper
import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayWrapperImpl
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

/**
 * Binds the content protection wrappers to their implementations.
 *
 * Provides:
 * - [ExternalDisplayWrapper]
 * - [DisplayRecordDetectorWrapper]
 */
internal object AddonInjectorImplContentProtectionModuleClosure : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        // The generic type argument tells Kodein which concrete type the creator returns, while
        // the bound type is what callers request.
        builder.bind<ExternalDisplayWrapper>() with
            Provider(
                builder.contextType,
                generic<ExternalDisplayWrapperImpl>(),
                AddonInjectorImplContentProtectionModuleClosure1x1,
            )

        builder.bind<DisplayRecordDetectorWrapper>() with
            Provider(
                builder.contextType,
                generic<DisplayRecordDetectorWrapperImpl>(),
                AddonInjectorImplContentProtectionModuleClosure1x2,
            )
    }
}
