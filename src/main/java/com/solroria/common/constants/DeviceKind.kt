/*
 * Device kinds carrying platform, advertising-ID type and form-factor strings, plus a cached
 * detection of the current device.
 */
package com.solroria.common.constants

import android.os.Build

enum class DeviceKind(val platform: String, val deviceType: String, var form: String) {
    ANDROID("android", "google_advertising_id", "mobile"),
    FIRETV("firetv", "amazon_advertising_id", "firetv"),
    ANDROID_PRE_KITKAT("android", "android_id", "mobile");

    /**
     * Every constant reports the same Build.MODEL value, read during enum initialisation.
     */
    val model: String = Build.MODEL

    companion object {
        private var thisDevice: DeviceKind? = null

        /**
         * Detection runs once; later calls return the cached kind without re-reading Build.
         */
        fun getThisDeviceKind(): DeviceKind {
            thisDevice?.let {
                return thisDevice!!
            }

            // Amazon brand (case-insensitive) or an AFT model prefix gives FIRETV; otherwise
            // ANDROID.
            val device =
                    if (Build.BRAND.equals("amazon", true)) {
                        DeviceKind.FIRETV
                    } else {
                        // Fire TV model names start with "AFT"
                        if (Build.MODEL.startsWith("AFT")) DeviceKind.FIRETV else DeviceKind.ANDROID
                    }
            thisDevice = device
            return thisDevice!!
        }

        /**
         * Null or any platform other than firetv maps to ANDROID.
         */
        fun withPlatform(platform: String?): DeviceKind =
                when (platform?.equals("firetv", ignoreCase = true)) {
                    true -> FIRETV
                    else -> ANDROID
                }
    }
}
