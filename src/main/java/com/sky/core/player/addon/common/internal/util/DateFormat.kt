package com.sky.core.player.addon.common.internal.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Duration

/**
 * Formats a time since the epoch with the given pattern, in UTC (callers that want local time add
 * the time zone's offset first).
 */
fun formatDate(time: Duration, format: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(format, locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date(time.inWholeMilliseconds))
