/*
 * Parses air-date text in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern as UTC and formats it as
 * MM/dd/yy; both helpers share one parser that yields null on bad text.
 */
package app.resources15

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal fun parseAirDate(airDateText: String) = airDateText.toDate()

private fun String.toDate(): Date? {
    return try {
        Date().apply {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            )
            // The trailing Z is only a literal, so this zone makes the text read as UTC.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            time = sdf.parse(this@toDate)!!.time
        }
    } catch (ex: ParseException) {
        ex.printStackTrace()
        null
    }
}

internal fun formatAirDate(airDateText: String): String? {
    val date = airDateText.toDate()
    // Unparseable text gives an empty string, not null.
    return if (date != null) {
        DateFormat.format("MM/dd/yy", date)?.toString()
    } else {
        ""
    }
}
