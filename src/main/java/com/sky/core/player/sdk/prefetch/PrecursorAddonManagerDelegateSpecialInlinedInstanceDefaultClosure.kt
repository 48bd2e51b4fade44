@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.prefetch

import java.util.Queue

import org.kodein.type.TypeReference

/**
 * Type token for injecting the queue of delegate events.
 */
class PrecursorAddonManagerDelegateSpecialInlinedInstanceDefaultClosure : TypeReference<Queue<AddonManagerDelegateEvent>>()
