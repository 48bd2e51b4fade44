package com.sky.core.player.sdk.addon.adobe.di

import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * Class is responsible for importing the Adobe Module {@link AdobeInjector}, while adding the extended Di(Dependency Injection) context from the {@link DIAware}.
 */
internal class AdobeInjectorDiClosure(private val aware: DIAware,
                                      private val adobeInjector: AdobeInjector
): (DI.MainBuilder) -> Unit {

    /**
     * Imports the Adobe Module {@link AdobeInjector}.
     * @param builder - used for initializing the new Di context.
     */
    override fun invoke(builder: DI.MainBuilder) {
        // bring in everything from the dependee
        builder.extend(aware.di)
        // bring in the Adobe's internal module
        builder.import(adobeInjector.adobeModule)
    }
}
