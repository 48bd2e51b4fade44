/*
 * Captures NetworkStats as a runtime type token, matching what
 * CoreInjectorImplCoreModuleClosure1x21 returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.networkStats.NetworkStats
import org.kodein.type.TypeReference

class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x21 : TypeReference<NetworkStats>()
