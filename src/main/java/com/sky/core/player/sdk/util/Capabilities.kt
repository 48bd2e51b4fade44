/*
 * Declares device checks for DRM, HDCP, HDR, secure decoding and offline DRM, and gives access to
 * HardwareCapabilities.
 */
package com.sky.core.player.sdk.util

internal interface Capabilities {
    fun isDrmSupported(): Boolean
    fun isHdcpSupported(): Boolean
    fun isHdrSupported(): Boolean
    fun isSecureDecoderSupported(): Boolean
    fun getHardwareCapabilities(): HardwareCapabilities
    fun isOfflineDrmSupported(): Boolean
}
