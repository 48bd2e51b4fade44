/*
 * Subclasses TypeReference so that its superType reports ConvivaAddon as a source for a Kodein
 * type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.sdk.addon.conviva.ConvivaAddon
import org.kodein.type.TypeReference

class ConvivaInjectorConvivaModuleInvokeInlinedBindDefaultClosure1x1 : TypeReference<ConvivaAddon>()
