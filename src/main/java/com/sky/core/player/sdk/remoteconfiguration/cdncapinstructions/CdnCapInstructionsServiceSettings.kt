/*
 * Port and scheme used to build each cap-instructions request URL.
 */
package com.sky.core.player.sdk.remoteconfiguration.cdncapinstructions

data class CdnCapInstructionsServiceSettings(
    val port: Int = 443,
    val scheme: String = "https",
)
