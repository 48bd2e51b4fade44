/*
 * Captures AudioTrackChangeInducedBufferingWorkaround in superType so a Kodein type token can be
 * built for it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.sdk.addon.conviva.AudioTrackChangeInducedBufferingWorkaround
import org.kodein.type.TypeReference

class ConvivaInjectorConvivaModuleInvokeInlinedProviderClosure1x2 :
    TypeReference<AudioTrackChangeInducedBufferingWorkaround>()
