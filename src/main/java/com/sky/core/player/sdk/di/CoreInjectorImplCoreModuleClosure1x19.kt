/*
 * Builds the playhead trigger controller on the coroutine scope bound under the
 * MAIN_THREAD_COROUTINE_SCOPE tag.
 */
package com.sky.core.player.sdk.di

import kotlinx.coroutines.CoroutineScope
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import playhead.trigger.PlayheadTriggerControllerImpl

internal object CoreInjectorImplCoreModuleClosure1x19 : (NoArgBindingDI<Any>) -> PlayheadTriggerControllerImpl {
    override fun invoke(singleton: NoArgBindingDI<Any>): PlayheadTriggerControllerImpl {
        // The scope is resolved through the binding context, so a missing tagged scope fails here.
        return PlayheadTriggerControllerImpl(singleton.instance<CoroutineScope>(tag = "MAIN_THREAD_COROUTINE_SCOPE"))
    }
}
