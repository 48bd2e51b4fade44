/*
 * Builds an Exception by calling onError at invoke time and reports it through
 * completable.onError.
 */
package com.cylara.cpc.player.cvsdk

import com.sky.core.player.sdk.common.Completable

internal class VideoPlatformIntegrationProviderOnErrorOnMainClosure(private val completable: Completable<*, in Exception>, private val onError: () -> Exception) : Function0<Unit> {
	override fun invoke() {
		completable.onError(onError())
	}
}
