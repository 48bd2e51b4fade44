/*
 * Supplies the creator for a no-argument binding of MediaTailorNetworkServiceImpl, built from the
 * container's NetworkApi and FreewheelTrackingInteractor.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.freewheel.service.FreewheelTrackingInteractor
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkServiceImpl
import com.sky.core.player.sdk.addon.networkLayer.NetworkApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AddonInjectorImplMediaTailorModuleClosure1x1 : (NoArgBindingDI<Any>) -> MediaTailorNetworkServiceImpl {
    /**
     * The tracking interactor is bound as a provider, so each invocation here gets a fresh
     * instance.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): MediaTailorNetworkServiceImpl = with(binding) {
        MediaTailorNetworkServiceImpl(
            instance<NetworkApi>(),
            instance<FreewheelTrackingInteractor>(),
        )
    }
}
