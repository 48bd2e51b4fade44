@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.NativeLogger
import org.kodein.type.TypeReference

// Type token for the tracking dispatcher factory's lookup of NativeLogger.
class AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x6x4 : TypeReference<NativeLogger>()
