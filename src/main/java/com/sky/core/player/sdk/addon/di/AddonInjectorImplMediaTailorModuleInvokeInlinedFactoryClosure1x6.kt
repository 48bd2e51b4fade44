/*
 * Subclassing TypeReference keeps MediaTailorAnalyticsSessionListenerImpl as the superclass type
 * argument, so superType can supply a Kodein type token at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListenerImpl
import org.kodein.type.TypeReference

class AddonInjectorImplMediaTailorModuleInvokeInlinedFactoryClosure1x6() : TypeReference<MediaTailorAnalyticsSessionListenerImpl>()
