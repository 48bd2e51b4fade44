package com.sky.core.player.sdk.addon.conviva.di

import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * Conviva injector DI setup.
 *
 * Extends the SDK's DI and imports the Conviva module into it.
 *
 * @property injector The required DI object from the SDK.
 * @property convivaInjector Supplies the Conviva module to import.
 */
internal class ConvivaInjectorDiClosure(
    private val injector: DIAware,
    private val convivaInjector: ConvivaInjector,
) : (DI.MainBuilder) -> Unit {
    /**
     * Extending before importing makes the SDK bindings visible to the Conviva module's bindings.
     */
    override fun invoke(module: DI.MainBuilder) {
        module.extend(injector.di)
        module.import(convivaInjector.convivaModule)
    }
}
