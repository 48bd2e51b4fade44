@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.DeviceContext
import org.kodein.type.TypeReference

// Type token used to resolve a DeviceContext instance from DI.
class AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x2x1 : TypeReference<DeviceContext>()
