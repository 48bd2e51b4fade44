/*
 * Models a remaining time span as whole hours, whole minutes, or both.
 */
package com.cylara.commonui.components.ui.player.live.guide

sealed class RemainingTime {
    class JustHours(val hours: Int) : RemainingTime()
    class JustMinutes(val minutes: Int) : RemainingTime()
    class MinsAndHours(val minutes: Int, val hours: Int) : RemainingTime()
}
