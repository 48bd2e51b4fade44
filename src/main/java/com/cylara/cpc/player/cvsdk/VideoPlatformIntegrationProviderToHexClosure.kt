/*
 * Formats one byte as two lowercase hex digits; -1 yields ff.
 */
package com.cylara.cpc.player.cvsdk

internal object VideoPlatformIntegrationProviderToHexClosure : Function1<Byte, CharSequence> {
	override fun invoke(byte: Byte): CharSequence = "%02x".format(byte)
}
