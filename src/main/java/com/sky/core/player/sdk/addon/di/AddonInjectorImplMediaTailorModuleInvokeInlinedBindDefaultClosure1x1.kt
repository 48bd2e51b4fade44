/*
 * Subclassing TypeReference keeps MediaTailorNetworkService as the superclass type argument, so
 * superType can supply a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService
import org.kodein.type.TypeReference

class AddonInjectorImplMediaTailorModuleInvokeInlinedBindDefaultClosure1x1() : TypeReference<MediaTailorNetworkService>()
