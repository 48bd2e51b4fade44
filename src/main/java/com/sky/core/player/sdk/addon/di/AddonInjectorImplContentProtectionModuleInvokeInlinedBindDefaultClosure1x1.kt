/*
 * Captures ExternalDisplayWrapper as a Kodein TypeReference subclass, keeping the full type at
 * runtime despite JVM generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayWrapper
import org.kodein.type.TypeReference

class AddonInjectorImplContentProtectionModuleInvokeInlinedBindDefaultClosure1x1 :
    TypeReference<ExternalDisplayWrapper>()
