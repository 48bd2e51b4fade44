/*
 * Type token for EventBoundaryDetectorArgs, the argument type of the detector factory, kept at
 * runtime by subclassing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryDetectorArgs
import org.kodein.type.TypeReference

class AddonInjectorImplEventBoundaryModuleInvokeInlinedFactoryClosure1x1 : TypeReference<EventBoundaryDetectorArgs>()
