/*
 * Captures the full generic type PlayheadTriggerController<PlayheadTrigger>, keeping the type
 * argument that a plain class reference would erase.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import org.kodein.type.TypeReference
import playhead.trigger.PlayheadTrigger
import playhead.trigger.PlayheadTriggerController

class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x19 : TypeReference<PlayheadTriggerController<PlayheadTrigger>>()
