@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import org.kodein.type.TypeReference

// Type token for the tracking dispatcher factory's lookup of String.
class AddonInjectorImplMediaTailorModuleInvokeInlinedInstanceDefaultClosure1x6x3 : TypeReference<String>()
