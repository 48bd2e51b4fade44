package com.sky.core.player.addon.common.internal.util

import java.util.TimeZone
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * [TimeZoneUtils] on the default time zone, daylight saving at the current time included.
 */
class TimeZoneUtilsImpl : TimeZoneUtils {
    override val timezoneOffset: Duration
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()).milliseconds
}
