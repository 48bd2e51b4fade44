/*
 * Type token for EventBoundaryDetector, whose type argument survives erasure through this
 * subclass's superclass signature.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryDetector
import org.kodein.type.TypeReference

class AddonInjectorImplEventBoundaryModuleInvokeInlinedBindDefaultClosure1x3 : TypeReference<EventBoundaryDetector>()
