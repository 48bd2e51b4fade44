@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import kotlinx.coroutines.CoroutineScope
import org.kodein.type.TypeReference

// Type token for the tracking dispatcher factory's lookup of CoroutineScope.
class AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceClosure1x6x1 : TypeReference<CoroutineScope>()
