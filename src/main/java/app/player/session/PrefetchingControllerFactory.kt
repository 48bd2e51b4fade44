/*
 * Builds a prefetching controller for a session item, first releasing any existing prefetch for
 * the same item held in the injected container. The session precursor is resolved from DI with
 * args whose deriveAdInfoFromManifest is forced off. The original args still supply the coroutine
 * scope, and the container doubles as the lifecycle observer.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.session

import com.sky.core.player.sdk.data.PrefetchingControllerArgs
import com.sky.core.player.sdk.prefetch.PrefetchContainer
import com.sky.core.player.sdk.prefetch.PrefetchingControllerImpl
import com.sky.core.player.sdk.prefetch.PrefetchingControllerInternal
import com.sky.core.player.sdk.sessionController.SessionPrecursor
import logging.Logger
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

class PrefetchingControllerFactory(private val di: DIAware) {

    private val tag = PrefetchingControllerFactory::class.java.simpleName
    private val prefetchContainer: PrefetchContainer by di.instance()

    /**
     * Returns the args unchanged when the flag is already false; otherwise returns a copy with
     * only that flag cleared.
     */
    private fun disableAdInfoDerivation(args: PrefetchingControllerArgs): PrefetchingControllerArgs {
        val shouldDeriveAdInfoFromManifest = args.sessionOptions.deriveAdInfoFromManifest
        return if (!shouldDeriveAdInfoFromManifest) {
            args
        } else {
            args.copy(
                sessionOptions = args.sessionOptions.copy(
                    deriveAdInfoFromManifest = false,
                ),
            )
        }
    }

    fun createController(prefetchingControllerArgs: PrefetchingControllerArgs): PrefetchingControllerInternal {
        val existingSessionPrefetching = prefetchContainer.getSessionOrNull(
            sessionItem = prefetchingControllerArgs.sessionItem,
        )
        if (existingSessionPrefetching == null) {
            Logger.debug(tag) { "creating new prefetching controller" }
        } else {
            Logger.debug(tag) { "creating new prefetching controller and cancelling the existing one" }
            // Releases the old controller before the replacement is built.
            existingSessionPrefetching.release()
        }
        return PrefetchingControllerImpl(
            sessionPrecursor = di.direct.instance<PrefetchingControllerArgs, SessionPrecursor>(
                arg = disableAdInfoDerivation(prefetchingControllerArgs),
            ),
            asyncCoroutineScope = prefetchingControllerArgs.asyncCoroutineScope,
            lifecycleObserver = prefetchContainer as PrefetchingControllerImpl.PrefetchingLifecycleObserver,
        )
    }
}
