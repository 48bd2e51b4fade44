/*
 * Captures UUIDService as a runtime type token for a binding declaration.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.uuid.UUIDService
import org.kodein.type.TypeReference

class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x18 : TypeReference<UUIDService>()
