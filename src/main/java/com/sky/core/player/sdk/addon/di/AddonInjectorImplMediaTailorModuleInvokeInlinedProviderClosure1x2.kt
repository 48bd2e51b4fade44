/*
 * Subclassing TypeReference keeps MediaTailorMainAssetAdRepositoryImpl as the superclass type
 * argument, so superType can supply a Kodein type token at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorMainAssetAdRepositoryImpl
import org.kodein.type.TypeReference

class AddonInjectorImplMediaTailorModuleInvokeInlinedProviderClosure1x2() : TypeReference<MediaTailorMainAssetAdRepositoryImpl>()
