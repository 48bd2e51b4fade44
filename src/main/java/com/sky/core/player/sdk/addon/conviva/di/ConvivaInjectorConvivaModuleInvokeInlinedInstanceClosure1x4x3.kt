@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import org.kodein.type.TypeReference

/**
 * Keeps String as a type argument so Kodein can read it at runtime (written from its caller).
 */
class ConvivaInjectorConvivaModuleInvokeInlinedInstanceClosure1x4x3 : TypeReference<String>()
