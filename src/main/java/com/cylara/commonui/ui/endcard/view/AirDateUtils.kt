/*
 * Parses air-date strings in the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z' as UTC, and formats them as
 * MM/dd/yy for display. Both public functions go through parseIsoDate. When parsing fails, it
 * returns null and formatAirDate returns an empty string.
 */
package com.cylara.commonui.ui.endcard.view

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun parseAirDate(airDateText: String): Date? {
    return parseIsoDate(airDateText)
}

private fun parseIsoDate(airDateText: String): Date? {
    try {
        val date = Date()
        // The pattern treats 'Z' as a literal, so the time is read in UTC, e.g.
        // "2020-01-02T03:04:05.000Z" is 03:04:05 UTC.
        date.time = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(airDateText).time
        return date
    } catch (e: ParseException) {
        // The parse error is printed and swallowed, so callers only see a null result.
        e.printStackTrace()
    }
    return null
}

fun formatAirDate(airDateText: String): String? {

    val date = parseIsoDate(airDateText)
    return if (date != null) {
        // The date is shown in the device's time zone. For example, "2020-01-02T03:04:05.000Z"
        // shows as 01/01/20 on a device five hours behind UTC.
        DateFormat.format("MM/dd/yy", date)
            ?.toString()
    } else {
        ""
    }
}
