package com.sky.core.player.addon.common

import java.util.Date

/**
 * The device's current date, as the add-ons read it (a seam their tests replace).
 */
interface DateProvider {
    val currentDate: Date
}
