package com.sky.core.player.sdk.di

import org.kodein.type.TypeReference
import uz.a0_2

/**
 * Captures the a0_2 type; it repeats an earlier token, so tags must tell the bindings apart.
 */
class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x16 : TypeReference<a0_2>()
