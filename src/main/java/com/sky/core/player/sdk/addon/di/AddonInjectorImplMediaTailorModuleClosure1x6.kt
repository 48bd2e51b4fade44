/*
 * Builds a MediaTailorAdTrackingDispatcherFactoryImpl from four dependencies looked up in the
 * Kodein container that is creating it. Each lookup pairs a type token with the raw Java class and
 * a tag. The token is read from a TypeReference subclass's superType, so generic arguments such as
 * the ReplayBuffer element type are kept. The coroutine scope is the only tagged lookup, and the
 * logger comes from a factory binding that receives a name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAdTrackingDispatcherFactoryImpl
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorCachedTrackingEvent
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Shaped as a Kodein factory creator: it is called with the binding context and the factory
 * argument, and it returns a new instance.
 */
internal object AddonInjectorImplMediaTailorModuleClosure1x6 : (BindingDI<*>, Any) -> MediaTailorAdTrackingDispatcherFactoryImpl {

    /**
     * If any dependency has no matching binding, its lookup throws, so no dispatcher factory is
     * returned.
     */
    override fun invoke(bindingDI: BindingDI<*>, arg: Any): MediaTailorAdTrackingDispatcherFactoryImpl {
        // Arguments are evaluated top to bottom, so the network service is resolved first and the
        // logger last.
        return MediaTailorAdTrackingDispatcherFactoryImpl(
            networkService = bindingDI.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x6x1().superType) as JVMTypeToken<MediaTailorNetworkService>,
                    MediaTailorNetworkService::class.java
                ),
                null
            ), scope = bindingDI.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceClosure1x6x1().superType) as JVMTypeToken<CoroutineScope>,
                    CoroutineScope::class.java
                ),
                "ASYNC_COROUTINE_SCOPE"
            ), replayBuffer = bindingDI.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x6x2().superType) as JVMTypeToken<ReplayBuffer<MediaTailorCachedTrackingEvent>>,
                    ReplayBuffer::class.java
                ),
                null
            ),
            // the logger comes from a factory binding that takes a String argument
            logger = bindingDI.directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x6x3().superType) as JVMTypeToken<String>,
                    String::class.java
                ),
                GenericJVMTypeTokenDelegate(
                    typeToken(AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x6x4().superType) as JVMTypeToken<NativeLogger>,
                    NativeLogger::class.java
                ),
                null,
                "MediaTailorAdTrackingDispatcher"
            )
        )
    }
}
