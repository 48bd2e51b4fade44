@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService
import org.kodein.type.TypeReference

// Type token for the tracking dispatcher factory's lookup of MediaTailorNetworkService.
class AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x6x1 : TypeReference<MediaTailorNetworkService>()
