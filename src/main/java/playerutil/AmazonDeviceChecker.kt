/*
 * Detects Fire TV devices through a package manager system feature.
 */
package playerutil

import android.content.Context

object AmazonDeviceChecker {
    fun isFireTv(context: Context) = context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")
}
