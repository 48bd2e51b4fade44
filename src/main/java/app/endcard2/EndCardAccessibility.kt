/*
 * Builds a spoken accessibility string for an end card and passes it to announceWith along with
 * the announcement's current value. Video, replay and upcoming options start with a quantity
 * string chosen by timeLeft, then a comma and the tile's label. Series options use the tile label
 * alone, with no prefix.
 */
package app.endcard2

import androidx.lifecycle.MutableLiveData
import app.endcard.EndCardOption
import app.endcard.ReplayTileEndCardOption
import app.endcard.SeriesTileEndCardOption
import app.endcard.UpcomingTileEndCardOption
import app.endcard.VideoTileEndCardOption
import app.resources15.ResourceLookup
import app.resources15.StringIds
import app.resources15.StringResources
import com.cylara.data.model.api.bff.items.UpcomingLiveTile

/**
 * announcement is both the place the new text is posted and the source of the previous value
 * passed to announceWith.
 */
class EndCardAccessibility(private val resources: ResourceLookup) : EndCardAnnouncer {
    override val announcement: MutableLiveData<String> = MutableLiveData()

    override fun announceEndCard(endCard: EndCardOption, timeLeft: Int?) {
        val text = when (endCard) {
            is VideoTileEndCardOption -> buildString {
                // timeLeft selects the plural form; a null timeLeft is passed as the quantity -1.
                val text = resources.getQuantityString(
                    StringIds.watch_next,
                    timeLeft ?: -1
                )
                append(text)
                append(", ")
                append(endCard.videoTile.ariaLabel)
            }
            is ReplayTileEndCardOption -> buildString {
                val text = resources.getQuantityString(
                    StringIds.watch_next,
                    timeLeft ?: -1
                )
                append(text)
                append(", ")
                // A null tile appends nothing after the comma.
                append(endCard.replayItem.tile?.ariaLabel.orEmpty())
            }
            is SeriesTileEndCardOption -> {
               // This label can be null; the null check after the when decides whether anything is
               // announced.
               endCard.seriesTile.ariaLabel
            }
            is UpcomingTileEndCardOption -> buildString {
                val text = resources.getQuantityString(
                    StringIds.watch_next,
                    timeLeft ?: -1
                )
                append(text)
                append(", ")
                // A missing tile appends nothing, the same way as the replay branch.
                append(endCard.upcomingLiveItem.tile?.let {
                    endCardAriaLabel(it)
                }.orEmpty())
            }
        }
        // A series tile with no ariaLabel is not announced.
        if (text != null) announceWith(text, announcement.value, announcement)
    }

    /**
     * Fills the format string's arguments with title, secondary title and brand title, in that
     * order.
     */
    private fun endCardAriaLabel(tile: UpcomingLiveTile): String {
        return resources.getString(
            StringResources.watch_next_upcoming_area_label,
            tile.title,
            tile.secondaryTitle,
            tile.brandDisplayTitle
        )
    }
}
