/*
 * Adapts a live-program Tile to the carousel's upcoming-live content, turning each absent text
 * value into an empty string.
 */
package com.cylara.commonui.home.mapper

import androidx.annotation.VisibleForTesting
import com.cylara.android.widget.sydaro.carousel.common.model.UpcomingLiveLeadContent
import com.cylara.data.model.api.bff.items.Tile

@VisibleForTesting
internal class LiveProgramCarouselItem(
    private val item: Tile?
) : UpcomingLiveLeadContent {
    /**
     * This is a getter because ariaLabel is declared below, and a stored initialiser would read it
     * before it is set. The id therefore equals the aria label, which is empty for a null tile.
     */
    override val id: String get() = ariaLabel
    override val title: String = item?.title ?: ""
    override val secondaryTitle: String = item?.secondaryTitle ?: ""
    private val ariaLabel: String = item?.ariaLabel ?: ""
    override val description: String = item?.description ?: ""
    override val liveBadge: String = item?.liveBadge ?: ""
    override val sponsorName: String = item?.sponsorName ?: ""
    override val sponsorLogo: String = item?.sponsorLogo?.imageUrl ?: ""
    override val sponsorLogoAltText: String = item?.sponsorLogoAltText ?: ""
    override val upcomingTuneIn: String = item?.upcomingTuneIn ?: ""
    /**
     * isLive and progress are getters, so TileTimeUtils recomputes them on each read instead of
     * fixing them at construction.
     */
    override val isLive: Boolean get() = TileTimeUtils.isLive(item = item)
    override val progress: Float get() = TileTimeUtils.getElapsedFraction(item = item)

    override fun equals(other: Any?): Boolean = isSameAs(other)

    override fun hashCode(): Int = contentHashCode()

    override fun toString(): String = contentToString()
}
