/*
 * Creates the replay buffer of cached MediaTailor tracking events, sized by an Int that is bound
 * under the tag BUFFER_LIMIT.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorCachedTrackingEvent
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object AddonInjectorImplMediaTailorModuleClosure1x7 : (NoArgBindingDI<*>) -> ReplayBuffer<MediaTailorCachedTrackingEvent> {

    /**
     * The token pairs IntegerTypeReference's Int? type with the boxed Integer class, because a
     * generic Int type on the JVM is java.lang.Integer, not the primitive int.
     */
    override fun invoke(binding: NoArgBindingDI<*>) = ReplayBuffer<MediaTailorCachedTrackingEvent>(binding.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(IntegerTypeReference().superType) as JVMTypeToken<Int>,
                Int::class.javaObjectType
            ),
            "BUFFER_LIMIT",
        ))
}
