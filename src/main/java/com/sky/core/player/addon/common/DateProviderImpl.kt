package com.sky.core.player.addon.common

import java.util.Date

/**
 * [DateProvider] on the system clock: a new [Date] on every read.
 */
class DateProviderImpl : DateProvider {
    override val currentDate: Date
        get() = Date()
}
