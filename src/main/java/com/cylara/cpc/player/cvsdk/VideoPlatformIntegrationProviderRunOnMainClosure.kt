/*
 * Suspend wrapper that ignores its CoroutineScope and simply calls the run callback.
 */
package com.cylara.cpc.player.cvsdk

import kotlinx.coroutines.CoroutineScope

internal class VideoPlatformIntegrationProviderRunOnMainClosure(private val run: () -> Unit) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		run()
	}
}
