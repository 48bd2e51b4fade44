package com.sky.core.player.addon.common.internal.util

import kotlin.time.Duration.Companion.milliseconds

/** A duration in milliseconds as hours:minutes:seconds.milliseconds (written from its caller). */
fun Long.toHMSMS(): String = formatDate(milliseconds, "HH:mm:ss.SSS")
