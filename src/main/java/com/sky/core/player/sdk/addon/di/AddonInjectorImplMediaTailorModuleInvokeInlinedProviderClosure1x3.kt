/*
 * Subclassing TypeReference keeps the full ReplayBuffer<MediaTailorCachedTrackingEvent> type,
 * element argument included, which a plain class literal would lose to erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorCachedTrackingEvent
import org.kodein.type.TypeReference

class AddonInjectorImplMediaTailorModuleInvokeInlinedProviderClosure1x3() : TypeReference<ReplayBuffer<MediaTailorCachedTrackingEvent>>()
