/*
 * Type token for EventBoundaryDetectorImpl; subclassing TypeReference keeps this concrete type
 * readable by Kodein at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryDetectorImpl
import org.kodein.type.TypeReference

class AddonInjectorImplEventBoundaryModuleInvokeInlinedFactoryClosure1x2 : TypeReference<EventBoundaryDetectorImpl>()
