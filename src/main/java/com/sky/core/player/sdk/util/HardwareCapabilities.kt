/*
 * Declares the hardware queries behind playback decisions: DRM security level and revocation, HDCP
 * levels, HDR, colour spaces, 4K, high-end status, and audio and video codecs such as AC-3, AC-4,
 * E-AC-3, Dolby Atmos, Dolby Vision and H.265.
 */
package com.sky.core.player.sdk.util

import com.sky.core.player.sdk.common.SupportedColorSpace
import com.sky.core.player.sdk.data.DrmType
import java.lang.reflect.InvocationTargetException
import playerutil.HDCPLevel as CloudPathWrapper

public interface HardwareCapabilities {
    public fun getHardwareDrmSecurityLevel(): String
    /**
     * HDCP results use playerutil.HDCPLevel, imported under the CloudPathWrapper alias.
     */
    public fun getHardwareHDCPLevel(): CloudPathWrapper
    public fun getHardwareMaxHDCPLevel(): CloudPathWrapper
    /**
     * Declared to throw reflection exceptions, so Java callers must catch IllegalAccessException
     * and InvocationTargetException.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun isHardwareHdrCapable(): Boolean
    public fun isHardwareEac3Capable(): Boolean
    public fun isHardwareEac3JocCapable(): Boolean
    public fun isHardwareAc3Capable(): Boolean
    public fun isHardwareAc4Capable(): Boolean
    public fun isHardware4kCapable(): Boolean
    public fun isHardwareHighEnd(): Boolean
    public fun isHardwareDolbyAtmosCapable(): Boolean
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun isHardwareDolbyVisionCapable(): Boolean
    public fun isHardwareDrmRevoked(drmType: DrmType): Boolean
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun getHardwareSupportedColorSpaces(): List<SupportedColorSpace>
    public fun isHardwareH265Capable(): Boolean

}
