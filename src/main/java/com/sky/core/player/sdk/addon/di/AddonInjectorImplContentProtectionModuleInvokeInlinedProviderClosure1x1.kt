/*
 * Captures the concrete ExternalDisplayWrapperImpl type as a Kodein TypeReference, separate from
 * the ExternalDisplayWrapper interface token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayWrapperImpl
import org.kodein.type.TypeReference

class AddonInjectorImplContentProtectionModuleInvokeInlinedProviderClosure1x1 :
    TypeReference<ExternalDisplayWrapperImpl>()
