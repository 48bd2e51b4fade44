/*
 * Compares items by VmapAdBreak start time, giving ascending order; an element of any other type
 * fails the cast and throws ClassCastException.
 */
package com.sky.core.player.sdk.addon.freewheel

import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import kotlin.comparisons.compareValues

// Orders ad breaks by their start time.
internal class FreewheelAddonGetAdBreakDataFromVmapInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as VmapAdBreak).startTime, (o2 as VmapAdBreak).startTime)
    }
}
