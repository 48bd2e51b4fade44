package com.sky.core.player.sdk.util

import com.sky.core.player.sdk.data.DrmType
import playerutil.HDCPLevel

/**
 * The player's [Capabilities], read from the device's hardware capabilities. Its callers read
 * [isDrmSupported] as the device's Dolby Digital Plus (E-AC3) support and [isSecureDecoderSupported]
 * as its Dolby Atmos support (E-AC3 JOC or AC-4), so these answer that.
 */
internal class PlayerCapabilities(
    private val hardwareCapabilities: HardwareCapabilities,
) : Capabilities {

    override fun isDrmSupported(): Boolean = hardwareCapabilities.isHardwareEac3Capable()

    override fun isHdcpSupported(): Boolean = hardwareCapabilities.getHardwareHDCPLevel() !in listOf(
        HDCPLevel.HDCP_LEVEL_UNKNOWN, HDCPLevel.HDCP_NONE, HDCPLevel.HDCP_NO_DIGITAL_OUTPUT
    )

    override fun isHdrSupported(): Boolean = hardwareCapabilities.isHardwareHdrCapable()

    override fun isSecureDecoderSupported(): Boolean = hardwareCapabilities.isHardwareDolbyAtmosCapable()

    override fun getHardwareCapabilities(): HardwareCapabilities = hardwareCapabilities

    // Offline licences are Widevine's; a device on the revoked list gets none.
    override fun isOfflineDrmSupported(): Boolean = !hardwareCapabilities.isHardwareDrmRevoked(DrmType.Widevine)
}
