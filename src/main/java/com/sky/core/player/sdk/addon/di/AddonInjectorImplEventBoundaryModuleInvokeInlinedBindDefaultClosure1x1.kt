/*
 * Type token for EventBoundaryTTMLParser: subclassing TypeReference keeps the type argument
 * readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryTTMLParser
import org.kodein.type.TypeReference

class AddonInjectorImplEventBoundaryModuleInvokeInlinedBindDefaultClosure1x1 : TypeReference<EventBoundaryTTMLParser>()
