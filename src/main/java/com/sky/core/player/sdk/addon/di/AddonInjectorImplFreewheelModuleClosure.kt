/*
 * Registers the Freewheel bindings on a DI builder, and none of them is cached. The interactor is
 * a factory taking FreewheelInteractorArgs, while the tracking interactor and the parser are
 * providers that are built anew on each request from the container's own bindings.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.freewheel.parser.FreewheelParser
import com.sky.core.player.sdk.addon.freewheel.parser.FreewheelParserImpl
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelInteractor
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelInteractorArgs
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelInteractorImpl
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelTrackingInteractor
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelTrackingInteractorImpl
import com.sky.core.player.sdk.addon.networkLayer.NetworkApi
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider

internal object AddonInjectorImplFreewheelModuleClosure : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            // Callers must pass the args when they retrieve the interactor, and each call wraps
            // them in a new FreewheelInteractorImpl.
            bind<FreewheelInteractor>() with factory { args: FreewheelInteractorArgs ->
                FreewheelInteractorImpl(args)
            }

            bind<FreewheelTrackingInteractor>() with provider {
                // The logger comes from a String-argument binding, with
                // "FreewheelTrackingInteractor" as its argument. NetworkApi and DeviceContext must
                // also be bound, or resolution fails when this is requested.
                FreewheelTrackingInteractorImpl(
                    instance<NetworkApi>(),
                    instance<DeviceContext>(),
                    instance<String, NativeLogger>(arg = "FreewheelTrackingInteractor")
                )
            }

            bind<FreewheelParser>() with provider {
                FreewheelParserImpl(instance<DeviceContext>())
            }
        }
    }
}
