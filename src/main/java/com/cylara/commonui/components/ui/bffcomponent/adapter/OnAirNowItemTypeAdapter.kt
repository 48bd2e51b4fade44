package com.cylara.commonui.components.ui.bffcomponent.adapter

import android.content.res.Resources
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.items.GroupItem
import app.binding5.ContentItemBinding
import events.EventHandler
import binder.ItemBinder
import resources.R
import app.device3.TimeUtils

/**
 * Binds ON_AIR_NOW tiles that are not groups. It also builds an accessibility label that includes
 * the remaining airtime.
 */
class OnAirNowItemTypeAdapter(private val onAirNowEventHandler: EventHandler<OnAirNowItem>) :
    ItemBinder<ContentItemBinding, Item?> {
    private fun buildAriaLabel(item: OnAirNowItem, resources: Resources): String {
        val time = item.tile.endTime
        // When there is no end time, the tile's own aria label is used as it is. A missing label
        // gives an empty string.
        return if (time == null) {
            item.tile.ariaLabel ?: ""
        } else {
            val timeLeft = TimeUtils.minutesUntil(time)
            item.tile.ariaLabel + " " + resources.getString(
                R.string.accessibility_home_remaining_time,
                formatRemainingTime(timeLeft, resources)
            )
        }
    }

    /**
     * Formats a single time unit (hours or minutes) into a string representation.
     *
     * @param time Time value.
     * @param resId Plurals resource ID for the time unit.
     * @return Formatted string (e.g., " 2 hours") or an empty string if time is not positive.
     */
    private fun formatTimeUnit(time: Int, resId: Int, resources: Resources): String {
        return if (time > 0) {
            " " + resources.getQuantityString(resId, time, time)
        } else {
            ""
        }
    }

    private fun hasContinueWatchingTreatment(treatments: List<String>): Boolean {
        return treatments.contains("smarterContinueWatching")
    }

    /**
     * Splits whole minutes into hours and minutes. For example, 135 minutes gives " 2 hours 15
     * min" before trimming. A zero unit is left out, so 0 minutes gives an empty string.
     */
    private fun formatRemainingTime(minutesLeft: Long, resources: Resources): String {
        val minuteOfMillis = minutesLeft.toInt()
        val hours = minuteOfMillis / 60
        val minutes = minuteOfMillis % 60

        val hoursText = formatTimeUnit(hours, R.plurals.hours_left, resources)
        val minutesText = formatTimeUnit(minutes, R.plurals.min_left, resources)

        val timeLeftText = "$hoursText$minutesText"
        // Removes the leading space that formatTimeUnit puts before the first unit.
        return timeLeftText.trim { it <= ' ' }.toString()
    }

    override val layoutRes: Int get() {
        return R.layout.bff_section_on_air_now_item
    }

    override fun bind(
        binding: ContentItemBinding,
        item: Item?,
        eventHandler: EventHandler<Item?>?,
        position: Int
    ) {
        // The cast assumes matches() only sends OnAirNowItem here. Any other non-null Item throws
        // a ClassCastException.
        item as OnAirNowItem
        binding?.setItem(item)
        binding?.setEventHandler(onAirNowEventHandler)
        // Only the "smarterContinueWatching" treatment turns on highlighting.
        binding?.setHighlighted(hasContinueWatchingTreatment(item.treatments))
        binding?.setAccessibilityLabel(binding.root?.resources?.let {
            buildAriaLabel(item, it)
        })
        // The binding's selected flag is true only for the "nbcnews" channel id, compared without
        // regard to case.
        binding?.setSelected("nbcnews".equals(
            item.tile.channelId,
            ignoreCase = true
        ))
    }

    override fun accepts(item: Item?): Boolean {
        return item !is GroupItem && item?.component == Item.ComponentType.ON_AIR_NOW
    }
}
