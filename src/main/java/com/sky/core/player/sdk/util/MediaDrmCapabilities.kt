/*
 * Reads the DRM security level and the connected and maximum HDCP levels from a MediaDrm and maps
 * them to playerutil HDCPLevel values. Each HDCP query first asks SdkChecker for the platform
 * level. From API 28 it maps MediaDrm's integer HDCP codes through a table for that API level.
 * Below API 28 it matches a string property against level names. Failed reads are logged and
 * return a fallback value instead of throwing.
 */
package com.sky.core.player.sdk.util

import android.media.MediaDrm
import android.os.Build
import androidx.annotation.RequiresApi
import logging.Logger
import playerutil.HDCPLevel as CloudPathWrapper

internal class MediaDrmCapabilities(
    private val mediaDrm: MediaDrm,
    private val sdkChecker: SdkChecker
) {
    private val tag = MediaDrmCapabilities::class.java.simpleName

    /**
     * These are the candidates before API 28: a property string is compared with each entry's
     * level text.
     */
    private val hdcpListApi27OrLess = listOf(
        CloudPathWrapper.HDCP_V1,
        CloudPathWrapper.HDCP_V2,
        CloudPathWrapper.HDCP_V2_1,
        CloudPathWrapper.HDCP_V2_2,
    )

    @RequiresApi(Build.VERSION_CODES.P)
    private val hdcpMapApi28: Map<Int, CloudPathWrapper> = mapOf(
        MediaDrm.HDCP_LEVEL_UNKNOWN to CloudPathWrapper.HDCP_LEVEL_UNKNOWN,
        MediaDrm.HDCP_NONE to CloudPathWrapper.HDCP_NONE,
        MediaDrm.HDCP_V1 to CloudPathWrapper.HDCP_V1,
        MediaDrm.HDCP_V2 to CloudPathWrapper.HDCP_V2,
        MediaDrm.HDCP_V2_1 to CloudPathWrapper.HDCP_V2_1,
        MediaDrm.HDCP_V2_2 to CloudPathWrapper.HDCP_V2_2,
        MediaDrm.HDCP_NO_DIGITAL_OUTPUT to CloudPathWrapper.HDCP_NO_DIGITAL_OUTPUT,
    )

    /**
     * Adds HDCP_V2_3 to the API 28 table, so all older codes map the same way.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private val hdcpMapApi29: Map<Int, CloudPathWrapper> = buildMap {
        putAll(hdcpMapApi28)
        put(MediaDrm.HDCP_V2_3, CloudPathWrapper.HDCP_V2_3)
    }

    /**
     * Any exception from the read is logged as an error and replaced by EMPTY_MEDIA_DRM_PROP, so
     * it never reaches the caller.
     */
    private fun getPropertyFromMediaDrm(property: String): String = try {
        mediaDrm.getPropertyString(property)
    } catch (e: Exception) {
        Logger.error(tag, e) { "Fail trying to get property $property from MediaDrm" }
        EMPTY_MEDIA_DRM_PROP
    }

    /**
     * For example, "Disconnected" gives HDCP_NO_DIGITAL_OUTPUT, and a string that equals no listed
     * level gives HDCP_LEVEL_UNKNOWN.
     */
    private fun obtainHdcpApi27AndLess(result: String) = when (result) {
        "Disconnected" -> CloudPathWrapper.HDCP_NO_DIGITAL_OUTPUT
        else -> hdcpListApi27OrLess.firstOrNull { it.level == result } ?: CloudPathWrapper.HDCP_LEVEL_UNKNOWN
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun obtainHdcpCode(block: () -> Int) = try {
        // A code missing from the chosen table, or any exception thrown by block, gives
        // HDCP_LEVEL_UNKNOWN.
        block().let { hdcpCode ->
            if (sdkChecker.isAboveOrEquals(Build.VERSION_CODES.Q)) {
                hdcpMapApi29[hdcpCode] ?: CloudPathWrapper.HDCP_LEVEL_UNKNOWN
            } else {
                hdcpMapApi28[hdcpCode] ?: CloudPathWrapper.HDCP_LEVEL_UNKNOWN
            }
        }
    } catch (e: Exception) {
        Logger.debug(tag) { "Fail trying to get property from MediaDrm returning HDCP_LEVEL_UNKNOWN" }
        CloudPathWrapper.HDCP_LEVEL_UNKNOWN
    }

    fun getHardwareDrmSecurityLevel(): String = getPropertyFromMediaDrm("securityLevel")

    fun getHardwareHDCPLevel(): CloudPathWrapper =
        if (sdkChecker.isAboveOrEquals(Build.VERSION_CODES.P)) {
            obtainHdcpCode { mediaDrm.connectedHdcpLevel }
        } else {
            obtainHdcpApi27AndLess(getPropertyFromMediaDrm("hdcpLevel"))
        }

    fun getHardwareMaxHDCPLevel(): CloudPathWrapper =
        if (sdkChecker.isAboveOrEquals(Build.VERSION_CODES.P)) {
            obtainHdcpCode { mediaDrm.maxHdcpLevel }
        } else {
            obtainHdcpApi27AndLess(getPropertyFromMediaDrm("maxHdcpLevel"))
        }

    companion object {
        internal const val EMPTY_MEDIA_DRM_PROP = ""
        internal const val WIDEVINE_L1 = "L1"
    }
}
