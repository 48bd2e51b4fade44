/*
 * Subclassing TypeReference keeps MediaTailorAdTrackingDispatcherFactoryImpl as the superclass
 * type argument, so superType can supply a Kodein type token at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAdTrackingDispatcherFactoryImpl
import org.kodein.type.TypeReference

class AddonInjectorImplMediaTailorModuleInvokeInlinedFactoryClosure1x8() : TypeReference<MediaTailorAdTrackingDispatcherFactoryImpl>()
