/*
 * Captures the pair type that CoreInjectorImplCoreModuleClosure1x20 returns. This keeps both type
 * arguments, which the raw Pair class alone would lose.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.remoteconfiguration.RemoteConfiguration
import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException
import org.kodein.type.TypeReference

class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x20 :
    TypeReference<Pair<RemoteConfiguration?, RemoteConfigurationException?>>()
