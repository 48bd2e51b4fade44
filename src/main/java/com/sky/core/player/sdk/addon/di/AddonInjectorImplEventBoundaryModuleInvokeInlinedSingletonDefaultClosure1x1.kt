/*
 * Type token for EventBoundaryTTMLParserImpl, the type built by the no-argument creator;
 * subclassing keeps it at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryTTMLParserImpl
import org.kodein.type.TypeReference

class AddonInjectorImplEventBoundaryModuleInvokeInlinedSingletonDefaultClosure1x1 : TypeReference<EventBoundaryTTMLParserImpl>()
