/*
 * Calls onComplete when invoked and hands its result to completable.onComplete, so the value is
 * produced late.
 */
package com.cylara.cpc.player.cvsdk

import com.sky.core.player.sdk.common.Completable

internal class VideoPlatformIntegrationProviderOnCompleteOnMainClosure(private val completable: Completable<Any, *>, private val onComplete: () -> Any) : Function0<Unit> {
	override fun invoke() {
		completable.onComplete(onComplete())
	}
}
