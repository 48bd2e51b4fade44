package com.cylara.data.model.api.bff

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The date format of the BFF's date strings (airDate and the like): ISO 8601 in UTC with
 * milliseconds, e.g. "2024-05-01T20:00:00.000Z".
 */
object BffDateFormats {
    val bffDateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
}
