package app.device

import android.content.Context
import android.content.res.Configuration
import android.os.Build

/**
 * Returns device `brand` per [android.os.Build].
 *
 * @return Device `brand` string
 */
fun Context.getDeviceBrand(): String = Build.BRAND

/**
 * @return [DeviceType.FTV], [DeviceType.ATV], [DeviceType.PORTAL_TV], [DeviceType.FIRE_TABLET], [DeviceType.PORTAL_TABLET], [DeviceType.TABLET], [DeviceType.PHONE], or [DeviceType.UNKNOWN]
 */
fun Context.getDeviceType(): DeviceType =
    when {
        // Order matters: Fire TV is checked before the generic TV cases, and tablets before phone,
        // because the later checks are broader.
        isFireTV()      -> DeviceType.FTV
        isAndroidTV()   -> DeviceType.ATV
        isPortalTV()    -> DeviceType.PORTAL_TV
        isFireTablet()  -> DeviceType.FIRE_TABLET
        isPortalTablet()-> DeviceType.PORTAL_TABLET
        isTablet()      -> DeviceType.TABLET
        isPhone()       -> DeviceType.PHONE
        else            -> DeviceType.UNKNOWN
    }


/**
 * @return `FireTv`, `AndroidTV`, `Fire Tablet`, `Portal Tablet`, `PortalTV`, `Android` (for [isTablet] and [isPhone]), or `""`
 */
fun Context.getDeviceTypeId(): String {
    // Portal tablet is checked before Portal TV here, which differs from getDeviceType; both
    // checks are exclusive on isTV, so the result is the same.
    return when {
        isFireTV()          -> "FireTv"
        isAndroidTV()       -> "AndroidTV"
        isFireTablet()      -> "Fire Tablet"
        isPortalTablet()    -> "Portal Tablet"
        isPortalTV()        -> "PortalTV"
        // Plain tablets and phones share the same id.
        isTablet() || isPhone() -> "Android"
        else                -> ""
    }
}

@Suppress("nothing_to_inline")
private fun Context.hasLeanbackFeature(): Boolean {
    // A null package manager counts as lacking the feature.
    return packageManager?.hasSystemFeature("android.software.leanback") ?: false
}

@Suppress("nothing_to_inline")
private fun Context.hasTelevisionFeature(): Boolean {
    return packageManager?.hasSystemFeature("android.hardware.type.television") ?: false
}

/**
 * @return `true` for only `Amazon` device, `false` for otherwise.
 */
fun isAmazonDevice(): Boolean {
    return "Amazon".equals(Build.MANUFACTURER, true)
}

/**
 * @return `true` for [isTV] except [isFireTV] and [isPortalTV], `false` for otherwise.
 */
fun Context.isAndroidTV(): Boolean = isTV() && !isFireTV() && !isPortalTV()

/**
 * @return `true` when the Fire TV-specific feature is supported, `false` for otherwise.
 */
fun Context.isFireTV(): Boolean {
    return packageManager?.hasSystemFeature("amazon.hardware.fire_tv") ?: false
}

/**
 * @return `true` for Amazon's Kindle Fire models, `false` for otherwise.
 */
fun isKindleFireModel(): Boolean =
    @Suppress("SpellCheckingInspection")
    (isAmazonDevice() && Build.MODEL == "Kindle Fire") || Build.MODEL.startsWith("KF")

/**
 * @return `true` for Amazon's Kindle Fire tablet models, `false` for otherwise.
 */
fun Context.isFireTablet(): Boolean {
    return isKindleFireModel()
}

/**
 * @return `true` for neither [isTV] nor [isTablet], `false` for otherwise.
 */
fun Context.isPhone(): Boolean {
    return !isTV() && !isTablet()
}

/**
 * @return `true` for [isTV] except [isFireTV], `Facebook` manufactured and `PortalTV` model, `false` for otherwise.
 */
fun Context.isPortalTV(): Boolean {
    // Manufacturer and model are compared case-sensitively, unlike isAmazonDevice.
    return isTV() && !isFireTV() && Build.MANUFACTURER == "Facebook" && Build.MODEL == "PortalTV"
}

/**
 * @return `true` for non-[isTV], `Facebook` manufactured and `Portal` model, `false` for otherwise.
 */
fun Context.isPortalTablet(): Boolean {
    return !isTV() && Build.MANUFACTURER == "Facebook" && Build.MODEL.startsWith("Portal")
}

/**
 * @return `true` when the television or leanback feature is supported, `false` for any other device.
 */
fun Context.isTV(): Boolean {
    return hasTelevisionFeature() || hasLeanbackFeature()
}

/**
 * Returns `true` for tablet device, `false` for other.
 */
fun Context.isTablet(): Boolean {
    // Screen layout size LARGE or XLARGE counts as a tablet; TVs are excluded first.
    return !isTV() && (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
