@file:JvmName("LivePlayerDataKt")

package com.cylara.commonui.components.ui.player.live.helper

import app.direction2.CompassDirection

/**
 * Converts the [CompassDirection] of a [LivePlayerData.alternateStreamFallback] field to the
 * boolean for the analytics alternate-stream flag.
 * @return `true` for [CompassDirection.Y], `false` for [CompassDirection.X], otherwise `null`.
 */
fun CompassDirection?.toAlternateFlag(): Boolean? = when (this) {
    // None, any other direction and null all fall to the else branch and give null, meaning the
    // flag is not reported.
    CompassDirection.X -> false
    CompassDirection.Y -> true
    else -> null
}
