package app.device

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.location.LocationManager
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.location.LocationManagerCompat

/**
 * Returns device location service is enabled or not.
 */
fun Context.isLocationEnabled(): Boolean {
    // A missing or unexpected service reports location as disabled.
    val manager: LocationManager? = getSystemService(Context.LOCATION_SERVICE) as? LocationManager?
    return manager?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false
}

/**
 * Converts [dp] to pixels per device's density.
 */
fun Context.dpToPixels(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

/**
 * Converts [dp] to pixels per device's density.
 */
fun Context.dpToPixelsInt(dp: Int): Int {
    // Rounds to the nearest integer, with halves going to even, e.g. 2.5 px becomes 2 and 3.5 px
    // becomes 4.
    return Math.rint(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toDouble()).toInt()
}

/**
 * @return Returns `android_id` from `Settings.Secure`, or `null` if not found
 */
@SuppressLint("HardwareIds")
fun Context.getAndroidId() : String? {

   // Any failure while reading the id, not only a missing value, yields null.
   return try { Settings.Secure.getString(
       contentResolver,
       Settings.Secure.ANDROID_ID) }
   catch (t: Throwable) {
       null
   }
}

/**
 * @param resId Color res Id
 * @return [Context.getColor] for API 23+, or [Resources.getColor] for API 22-
 */
@Suppress("DEPRECATION")
fun Context.getColorCompat(@ColorRes resId: Int): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // getColor on Context is API 23+; older levels fall back to the deprecated Resources
        // method.
        getColor(resId)
    } else {
        resources.getColor(resId)
    }

/**
 * Returns device screen size in [rect].
 *
 * @param rect [Rect] instance to return the screen size.
 */
fun Context.getScreenSize(rect: Rect) {
    // Only right and bottom are written; left and top keep whatever values the caller set.
    with(resources.displayMetrics) {
        rect.right = widthPixels
        rect.bottom = heightPixels
    }
}

/**
 * Returns App package file provider authority string.
 */
fun Context.getFileProviderAuthority(): String {
    return "$packageName.provider"
}

/**
 * Returns package's launch intent.
 *
 * @param packageName app package name
 * @return app's launch intent, or `null`
 */
fun Context.getLaunchIntent(packageName: String): Intent? {
    return try {
        packageManager?.getLaunchIntentForPackage(packageName)
    } catch (t: Throwable) {
        null
    }
}

/**
 * Returns VersionCode between `Build >= P`, and `Build < P`.
 */
fun PackageInfo.getSupportVersionCode() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // longVersionCode is available from API 28; older levels widen the int versionCode to
        // Long.
        with(longVersionCode) { this }
    }
    else {
        with(versionCode) { this.toLong() }
    }

/**
 * Returns current volume level
 *
 * @return [Int] - Current volume level...
 */
fun Context.getMusicVolume() =
    with (getSystemService(Context.AUDIO_SERVICE)) {
        // A missing audio service reports volume 0.
        if (this is AudioManager)
            getStreamVolume(AudioManager.STREAM_MUSIC)
        else
            0
    }

/**
 * Returns App version code.
 *
 * @return [Long] - app version code, `-1` otherwise
 */
fun Context.getVersionCode(): Long {
    // Stays -1 when the package manager is null or the package is not found.
    var vCode: Long = -1L
    try {
        with(packageManager?.getPackageInfo(packageName, 0)) {
            if (this != null) {
                vCode = getSupportVersionCode()
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return vCode
}

/**
 * Returns version name in `app-manifest.xml` from [PackageManager].
 *
 * @return `version name` string, or `empty` string if no value found for key/value result
 */
fun Context.getVersionName(): String {
    return  packageManager?.let {
                // versionName may itself be null and is returned as-is here despite the String
                // return type.
                try { it.getPackageInfo(packageName, 0).versionName } catch (ignore: PackageManager.NameNotFoundException) { "" }
            } ?: ""
}

/**
 * Returns version name-code.
 *
 * @return `version name-code` string
 */
fun Context.getVersionNameAndCode(): String =
    with(packageManager) {
        try {
            // A null versionName prints as "null", e.g. "null (12)".
            this?.getPackageInfo(packageName, 0)?.let {
                val name: String? = it.versionName
                val code: Long = it.getSupportVersionCode()
                "$name ($code)"
            } ?: ""
        } catch (t: Throwable) {
            ""
        }
    }

/**
 * Queries device activities with provided [intent].
 *
 * @param intent [Intent] to query if app installed in the device.
 * @return [List] of [ResolveInfo], empty [List] otherwise.
 */
fun Context.queryActivities(intent: Intent): List<ResolveInfo> {
    return packageManager?.queryIntentActivities(intent, 0) ?: emptyList()
}

/**
 * Converts [sp] to pixels per device's scaled-pixel.
 */
fun Context.spToPixels(sp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
}

/**
 * True when the system runs the device in television UI mode.
 */
val Context.isTv: Boolean
    get() = (getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION
