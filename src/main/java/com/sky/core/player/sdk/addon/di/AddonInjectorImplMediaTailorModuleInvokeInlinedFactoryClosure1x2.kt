/*
 * Subclassing TypeReference keeps MediaTailorAdvertServiceFactoryImpl as the superclass type
 * argument, so superType can supply a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertServiceFactoryImpl
import org.kodein.type.TypeReference

class AddonInjectorImplMediaTailorModuleInvokeInlinedFactoryClosure1x2() : TypeReference<MediaTailorAdvertServiceFactoryImpl>()
