package com.sky.core.player.addon.common.internal.util

import kotlin.time.Duration

/**
 * The device time zone's offset from UTC, which the add-ons add to an epoch time to read it as
 * local time.
 */
interface TimeZoneUtils {
    val timezoneOffset: Duration
}
