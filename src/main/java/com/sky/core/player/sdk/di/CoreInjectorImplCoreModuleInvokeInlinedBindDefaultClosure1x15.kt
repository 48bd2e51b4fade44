package com.sky.core.player.sdk.di

import org.kodein.type.TypeReference
import uz.a0_2

/**
 * Captures the a0_2.a_2 type so the binding keeps its type at runtime.
 */
class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x15 : TypeReference<a0_2.a_2>()
