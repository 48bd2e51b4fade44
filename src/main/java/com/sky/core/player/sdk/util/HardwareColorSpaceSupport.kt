/*
 * Reports which color spaces the default display can show, always including SDR. On API 24 and
 * above, unless a Fire TV has its HDMI HDR system property set to forced SDR, each HDR type from
 * the display's HdrCapabilities is mapped to a SupportedColorSpace and added after SDR. The list
 * is then deduplicated and ordered by ascending priority through the nested comparator.
 */
package com.sky.core.player.sdk.util

import android.content.Context
import android.os.Build
import android.view.Display
import android.view.Display.HdrCapabilities
import androidx.core.hardware.display.DisplayManagerCompat
import com.sky.core.player.sdk.common.SupportedColorSpace
import playerutil.AmazonDeviceChecker

internal abstract class HardwareColorSpaceSupport(
    private val context: Context,
    private val displayManager: DisplayManagerCompat,
    private val systemPropertiesProvider: SystemPropertiesProvider,
    private val sdkChecker: SdkChecker
) : HardwareCapabilities {

    /**
     * Returns the default display.
     *
     * @return Returns an instance of [Display] or null if not found.
     */
    private val defaultDisplay: Display?
            get() = displayManager.getDisplay(Display.DEFAULT_DISPLAY)

    override fun getHardwareSupportedColorSpaces(): List<SupportedColorSpace> {
        // SDR is seeded first, so the returned list is never empty, even when no display is found.
        val result: MutableList<SupportedColorSpace> = mutableListOf(SupportedColorSpace.SDR)

        // Display.getHdrCapabilities needs API 24, which this check guarantees; forced SDR skips
        // the query entirely.
        if (sdkChecker.isAboveOrEquals(Build.VERSION_CODES.N) && !isHdrForcedSdr()) {
            defaultDisplay?.let { display ->
                result += display.hdrCapabilities.supportedHdrTypes.map {
                    when (it) {
                        HdrCapabilities.HDR_TYPE_DOLBY_VISION -> SupportedColorSpace.DOLBY_VISION
                        // HDR10+ and HDR10 both map to HDR_10, which is why duplicates can appear.
                        HdrCapabilities.HDR_TYPE_HDR10_PLUS -> SupportedColorSpace.HDR_10
                        HdrCapabilities.HDR_TYPE_HDR10 -> SupportedColorSpace.HDR_10
                        else -> SupportedColorSpace.SDR
                    }
                }
            }

            // Example: types DOLBY_VISION, HDR10 and HDR10_PLUS give SDR, DOLBY_VISION, HDR_10,
            // HDR_10; distinct keeps the first of each, then sorting orders them by priority.
            return result.distinct().sortedWith(PriorityComparator())
        } else {
            return result
        }
    }

    /**
     * This method is intended to make the device act and behave like an SDR-only device.
     */
    private fun isHdrForcedSdr(): Boolean {
        // Only Fire TV devices consult the property; any value other than the forced-SDR string
        // leaves HDR enabled.
        return if (AmazonDeviceChecker.isFireTv(context)) {
            val propertyValue = systemPropertiesProvider.get(SYSTEM_PROPERTY_FOR_HDMI_HDR)
            propertyValue == SYSTEM_PROPERTY_FORCED_SDR_VALUE
        } else {
            false
        }
    }

    private class PriorityComparator : Comparator<SupportedColorSpace> {
        override fun compare(lhs: SupportedColorSpace, rhs: SupportedColorSpace): Int {
            return compareValues(lhs.priority, rhs.priority)
        }
    }

    companion object {
        // System property read on Fire TV devices to detect forced SDR output.
        private const val SYSTEM_PROPERTY_FOR_HDMI_HDR = "persist.sys.hdmi.hdr.enable"
        private const val SYSTEM_PROPERTY_FORCED_SDR_VALUE = "forcedsdr"
    }
}
