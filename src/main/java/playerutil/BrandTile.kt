package playerutil

import android.os.Build
import java.util.UUID

/**
 * The SDK's unique device id provider: a UUID named from the device's build identity (manufacturer,
 * model, device and build fingerprint), so the same device always gives the same id without
 * storage or permissions.
 */
class BrandTile : ProviderTag {
    override val tag: String
        get() = UUID.nameUUIDFromBytes(
            listOf(Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.FINGERPRINT).joinToString("|").toByteArray()
        ).toString()
}
