/*
 * Captures DisplayRecordDetectorWrapper as a Kodein TypeReference subclass, so the interface type
 * stays readable at runtime despite erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.sdk.addon.displayRecordDetector.DisplayRecordDetectorWrapper
import org.kodein.type.TypeReference

class AddonInjectorImplContentProtectionModuleInvokeInlinedBindDefaultClosure1x2 :
    TypeReference<DisplayRecordDetectorWrapper>()
