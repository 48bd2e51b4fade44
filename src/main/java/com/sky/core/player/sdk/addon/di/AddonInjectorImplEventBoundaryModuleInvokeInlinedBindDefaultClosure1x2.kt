/*
 * Type token for EventBoundaryParser; the subclass preserves the type argument so Kodein can read
 * it at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryParser
import org.kodein.type.TypeReference

class AddonInjectorImplEventBoundaryModuleInvokeInlinedBindDefaultClosure1x2 : TypeReference<EventBoundaryParser>()
