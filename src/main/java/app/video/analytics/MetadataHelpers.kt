/*
 * Small shared extensions: localized string lookup by resource id, timestamp parsing and a text
 * check.
 */
package app.video.analytics

import app.core.manager.AppResources
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Int.getLocalizedString() = AppResources.getInstance().getString(this)

fun String.toPageDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(this)
} catch (e: ParseException) {
    e.printStackTrace()
    null
}

/**
 * Treats the literal text "null" like an empty string.
 */
fun String.isValidText() = isNotEmpty() && this != "null"
