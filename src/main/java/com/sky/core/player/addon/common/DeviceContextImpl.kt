/*
 * Supplies device, application and player details to the addons, mostly as fixed constructor
 * values. The platform name is the only value worked out at runtime, from the Android system
 * services of the held context.
 */
package com.sky.core.player.addon.common

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import okhttp3.OkHttpClient

class DeviceContextImpl(
    val context: Context,
    private val userAgentString: String,
    override val sdkVersion: String,
    override val playerName: String,
    override val playerVersion: String,
    private val appName: String,
    private val appVersion: String,
    private val appBundleId: String,
    private val appBuildId: String,
    override val deviceLanguage: String,
    val okHttpClient: OkHttpClient? = null,
) : DeviceContext {

    /**
     * The getter calls resolvePlatformName on every read, so each access queries the system
     * services again.
     */
    override val platformName: String
        get() = resolvePlatformName(context)

    override val sdkName: String
        get() = "core-video-sdk-android"

    override val userAgent: String
        get() = userAgentString

    override val applicationName: String
        get() = appName

    override val applicationVersion: String
        get() = appVersion

    override val applicationBuildId: String
        get() = appBuildId

    override val applicationBundleId: String
        get() = appBundleId

    companion object {
        const val PLATFORM_ANDROID = "Android"
        const val PLATFORM_ANDROID_TV = "AndroidTV"
        const val PLATFORM_FIRE_TV = "FireTV"

        /**
         * The checks run in priority order: Fire TV first, then Android TV, then plain Android as
         * the fallback.
         */
        private fun resolvePlatformName(context: Context): String {
            // A safe cast leaves null when the service is missing or of another type; the
            // television-mode check then counts as false.
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            val packageManager = context.packageManager

            val isFireTv = packageManager.hasSystemFeature("amazon.hardware.fire_tv")

            // Either signal is enough: the television UI mode or the TV system feature.
            val isAndroidTv =
                (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) ||
                    packageManager.hasSystemFeature("com.google.android.tv")

            // Fire TV wins even when the device also reports television mode, so such a device
            // yields "FireTV", not "AndroidTV".
            return if (isFireTv) {
                PLATFORM_FIRE_TV
            } else if (isAndroidTv) {
                PLATFORM_ANDROID_TV
            } else {
                PLATFORM_ANDROID
            }
        }
    }
}
