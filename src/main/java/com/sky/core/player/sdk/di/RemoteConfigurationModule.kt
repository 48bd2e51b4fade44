package com.sky.core.player.sdk.di

import org.kodein.di.DI

/**
 * The remote configuration's bindings (see [RemoteConfigurationModuleModuleClosure]).
 */
internal object RemoteConfigurationModule {
    fun module(): DI.Module = DI.Module(name = "RemoteConfigurationModule", init = RemoteConfigurationModuleModuleClosure)
}
