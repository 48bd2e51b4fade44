/*
 * Type token for EventBoundaryParserImpl; the TypeReference subclass carries the type argument
 * past erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryParserImpl
import org.kodein.type.TypeReference

class AddonInjectorImplEventBoundaryModuleInvokeInlinedSingletonDefaultClosure1x2 : TypeReference<EventBoundaryParserImpl>()
