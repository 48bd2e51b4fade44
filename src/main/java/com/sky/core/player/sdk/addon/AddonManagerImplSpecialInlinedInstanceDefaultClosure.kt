/*
 * Subclasses Kodein's TypeReference to capture the full generic type
 * ReplayBuffer<AddonReplayableEvent>, so its type argument survives erasure at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.AddonReplayableEvent
import com.sky.core.player.addon.common.util.ReplayBuffer
import org.kodein.type.TypeReference

class AddonManagerImplSpecialInlinedInstanceDefaultClosure : TypeReference<ReplayBuffer<AddonReplayableEvent>>()
