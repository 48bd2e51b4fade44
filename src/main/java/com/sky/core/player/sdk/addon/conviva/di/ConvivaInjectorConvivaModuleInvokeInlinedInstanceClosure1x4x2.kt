@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import org.kodein.type.TypeReference

/**
 * Keeps ObfuscatedProfileId as a type argument so Kodein can read it at runtime (written from its callers).
 */
class ConvivaInjectorConvivaModuleInvokeInlinedInstanceClosure1x4x2 : TypeReference<ObfuscatedProfileId>()
