/*
 * Supplies a fresh Exception on each call, saying no dataToPlay exists.
 */
package com.cylara.cpc.player.cvsdk

internal object VideoPlatformIntegrationProviderGetVodPlayoutDataClosure2 : Function0<Exception> {
	override fun invoke(): Exception = Exception("no dataToPlay available")
}
