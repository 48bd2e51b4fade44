/*
 * Reports the device, fingerprint, manufacturer, model and product from android.os.Build. Each
 * getter reads its Build field on every access, and nothing is cached.
 */
package buildprop

import android.os.Build
import com.sky.core.player.sdk.util.BuildPropProvider

/**
 * The build properties of this device, from [Build].
 */
class DefaultBuildPropProvider : BuildPropProvider {
    override val device: String
        get() = Build.DEVICE
    override val fingerPrint: String
        get() = Build.FINGERPRINT
    override val manufacturer: String
        get() = Build.MANUFACTURER
    override val model: String
        get() = Build.MODEL
    override val product: String
        get() = Build.PRODUCT
}
