/*
 * Captures the concrete DisplayRecordDetectorWrapperImpl type as a Kodein TypeReference, separate
 * from the DisplayRecordDetectorWrapper interface token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.displayRecordDetector.DisplayRecordDetectorWrapperImpl
import org.kodein.type.TypeReference

class AddonInjectorImplContentProtectionModuleInvokeInlinedProviderClosure1x2 :
    TypeReference<DisplayRecordDetectorWrapperImpl>()
