package com.sky.core.player.sdk.addon

import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that runs the given [actions] within a coroutine scope.
 *
 * @param actions The actions to run.
 */
internal class AddonManagerImplForEachAddonClosure2(
    private val actions: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; actions run synchronously in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        actions.invoke()
    }
}
