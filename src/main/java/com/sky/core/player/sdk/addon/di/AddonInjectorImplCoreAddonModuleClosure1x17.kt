package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.AddonReplayableEvent
import com.sky.core.player.addon.common.util.ReplayBuffer
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

// Creates a [ReplayBuffer] of [AddonReplayableEvent] sized by the Int bound under the BUFFER_LIMIT tag.
internal object AddonInjectorImplCoreAddonModuleClosure1x17 : (NoArgBindingDI<Any>) -> ReplayBuffer<AddonReplayableEvent> {
    /**
     * Needs an Int bound under the "BUFFER_LIMIT" tag, or resolving this binding fails.
     */
    override fun invoke(bindingDI: NoArgBindingDI<Any>): ReplayBuffer<AddonReplayableEvent> =
        ReplayBuffer(bindingDI.instance<Int>(tag = "BUFFER_LIMIT"))
}
