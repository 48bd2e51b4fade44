/*
 * Captures String, yielding the same token as the 1x11 reference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import org.kodein.type.TypeReference

class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x12 : TypeReference<String>()
