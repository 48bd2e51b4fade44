/*
 * Resolves the CoroutineScope bound under the MAIN_THREAD_COROUTINE_SCOPE tag and passes it to
 * CvCueTriggerControllerImpl. The tag must match the one used when that scope is bound. An
 * untagged CoroutineScope binding would not satisfy this lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import kotlinx.coroutines.CoroutineScope
import com.sky.core.player.sdk.cvcue.CvCueTriggerControllerImpl
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Builds the cue trigger controller on the main thread coroutine scope.
internal object CoreInjectorImplCoreModuleClosure1x24 : (NoArgBindingDI<*>) -> CvCueTriggerControllerImpl {

  override fun invoke(binding: NoArgBindingDI<*>): CvCueTriggerControllerImpl =
    CvCueTriggerControllerImpl(
      binding.directDI.Instance(
        GenericJVMTypeTokenDelegate(
          typeToken(CoroutineScopeTypeRef().superType) as JVMTypeToken<CoroutineScope>,
          CoroutineScope::class.java
        ),
        "MAIN_THREAD_COROUTINE_SCOPE"
      )
    )
}
