/*
 * Subclasses TypeReference so that its superType yields ConvivaAddon for building a Kodein type
 * token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.sdk.addon.conviva.ConvivaAddon
import org.kodein.type.TypeReference

class ConvivaInjectorConvivaModuleInvokeInlinedProviderClosure1x1 : TypeReference<ConvivaAddon>()
