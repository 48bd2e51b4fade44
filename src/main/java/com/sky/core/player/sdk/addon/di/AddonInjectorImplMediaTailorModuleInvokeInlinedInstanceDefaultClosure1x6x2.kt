@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorCachedTrackingEvent
import org.kodein.type.TypeReference

// Type token for the tracking dispatcher factory's lookup of ReplayBuffer<MediaTailorCachedTrackingEvent>.
class AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x6x2 : TypeReference<ReplayBuffer<MediaTailorCachedTrackingEvent>>()
