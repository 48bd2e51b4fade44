package com.cylara.commonui.components.ui.bffcomponent.adapter

import android.content.res.Resources
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SmartTile
import com.cylara.data.model.api.bff.SmartTileData
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.GroupItem
import app.binding5.ShowDetailBinding
import events.EventHandler
import binder.ItemBinder
import resources.R

/**
 * Binds SMART_TILE items that are not groups. Before binding, the tile-level analytics are copied
 * onto the nested video item.
 */
class SmartTileItemTypeAdapter(private val videoEventHandler: EventHandler<VideoItem>) :
    ItemBinder<ShowDetailBinding, Item?> {
    /**
     * Builds the BffImage for this VideoItem.
     * @return BffImage built by [OutOfPackageUtils]
     */
    private fun VideoItem.toAnalyticsData(): BffImage = OutOfPackageUtils.buildTileImage(this)

    /**
     * Retrieves the Smart Tile Label from analytics data.
     *
     * @return Smart Tile Label if available; otherwise, null.
     */
    private fun SmartTile.getSmartTileLabel(): String? = itemAnalytics.smartTileLabel

    /**
     * Retrieves the Smart Tile Logic from analytics data.
     *
     * @return Smart Tile Logic if available; otherwise, null.
     */
    private fun SmartTile.getSmartTileLogic(): String? = itemAnalytics.smartTileLogic

    /**
     * Retrieves the Smart Tile Scenario from analytics data.
     *
     * @return Smart Tile Scenario if available; otherwise, null.
     */
    private fun SmartTile.getSmartTileScenario(): String? = itemAnalytics.smartTileScenario

    /**
     * Copies the SmartTile's analytics data onto its video item
     * */
    private fun applyAnalytics(smartTile: SmartTile) {
        // This assignment has to happen first, because the three writes below change the object it
        // assigns. If analyticsData is null, those writes are skipped.
        smartTile.data?.videoItem?.analyticsData = smartTile.analyticsData
        smartTile.data?.videoItem?.analyticsData?.smartTileScenario =
            smartTile.getSmartTileScenario()
        smartTile.data?.videoItem?.analyticsData?.smartTileLogic = smartTile.getSmartTileLogic()
        smartTile.data?.videoItem?.analyticsData?.smartTileLabel = smartTile.getSmartTileLabel()
    }

    /**
     * Builds and returns the aria-label for the SmartTileData item by concatenating the video tile's aria-label and remaining time.
     * @return A string representing the aria-label for the SmartTileData item.
     */
    fun SmartTileData.buildAriaLabel(resources: Resources): String {
        // A missing duration or view percentage counts as 0, so a tile without video data gets a
        // remaining time of 0 and an empty time text.
        val time = videoItem.videoTile?.duration ?: 0
        val viewPercent = videoItem.videoTile?.percentViewed ?: 0.0f
        val playoutTime = videoItem.videoTile?.ariaLabel ?: ""
        // For example, a 3600-second duration at 0.25 viewed gives 900 seen and 2700 left, which
        // reads as "45 min".
        val seenTime = (time * viewPercent).toInt()
        val timeLeft = time - seenTime
        return playoutTime + " " + resources.getString(
            R.string.accessibility_home_remaining_time,
            formatRemainingTime(timeLeft, resources)
        )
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

    /**
     * The input here is in seconds, unlike OnAirNowItemTypeAdapter, which works in minutes. For
     * example, 5400 gives 1 hour and 30 minutes. Leftover seconds are dropped.
     */
    private fun formatRemainingTime(totalSeconds: Int, resources: Resources): String {
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        val hoursText = formatTimeUnit(hours, R.plurals.hours_left, resources)
        val minutesText = formatTimeUnit(minutes, R.plurals.min_left, resources)

        val timeLeftText = "$hoursText$minutesText"
        // Removes the leading space that formatTimeUnit puts before the first unit.
        return timeLeftText.trim().toString()
    }

    override val layoutRes: Int get() = R.layout.bff_smart_tile_item

    override fun bind(
        binding: ShowDetailBinding,
        item: Item?,
        eventHandler: EventHandler<Item?>?,
        position: Int,
    ) {
        (item as? SmartTile)?.let { smartTile ->
            binding?.let { dataBinding ->
                applyAnalytics(smartTile)
                // When the tile has no data, the binding keeps its earlier values, even though
                // analytics were already applied.
                smartTile.data?.let {
                    dataBinding.setItem(it.videoItem)
                    dataBinding.setEventHandler(videoEventHandler)
                    it.videoItem?.let { videoItem ->
                        dataBinding.setMetadata(videoItem.toAnalyticsData())
                    }
                    dataBinding.setDescription(it.label)
                    // The title is set to the aria label that includes the remaining time, not a
                    // plain title.
                    dataBinding.setTitle(it.buildAriaLabel(dataBinding.root.resources))
                }
            }
        }
    }

    override fun accepts(item: Item?): Boolean =
        item !is GroupItem && item?.component == Item.ComponentType.SMART_TILE
}
