/*
 * Flattens a parent and up to three end-card items into the long positional argument lists of
 * AnalyticsTracker.logEndCard and logEndCardImpression. Most field getters read the item's own
 * itemAnalytics first and fall back to the analytics on the item's tile. A null item therefore
 * yields null for every field except getEndCardLogic, which yields a fixed placeholder. The
 * reporter keeps no state beyond the context, so the two tracking calls can come in any order.
 */
package app.endcard.analytics

import android.content.Context
import app.analytics.AnalyticsTracker
import app.resources15.EndCardByGuid
import app.resources15.EndCardParent
import com.cylara.commonui.ui.endcard.analytics.EndCardStyle as EndCardType
import com.cylara.data.model.api.bff.EndCardAlternateItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.ItemAnalytics

class EndCardAnalyticsReporter(private val context: Context) : EndCardAnalytics {

    companion object

    /**
     * For a video tile, the value comes from the item's locked flag: true gives "Entitled" and
     * false gives "Free". For any other component, or a null item, the tile's entitlement is used.
     * Inside the first branch the item is known non-null, because a null chain cannot equal
     * VIDEO_TILE.
     */
    private fun getEntitlement(alternateItem: EndCardAlternateItem?): String? {

        return if (alternateItem?.endCardAlternateData?.tile?.component == Item.ComponentType.VIDEO_TILE) {
            if (alternateItem.itemAnalytics.locked) "Entitled" else "Free"
        } else {
            findTileAnalytics(alternateItem)?.entitlement
        }
    }

    private fun getItemTitle(alternateItem: EndCardAlternateItem?): String? {

        return alternateItem?.itemAnalytics?.title
            ?: findTileAnalytics(alternateItem)?.title
    }

    /**
     * Only ALTERNATE_1 picks the first alternate. Every other style uses the default item, so the
     * second alternate is never consulted here.
     */
    private fun resolvePlaylistMachineName(endCardSelected: EndCardType,
                                           endCardDefault: EndCardAlternateItem?,
                                           endCardAlternateOne: EndCardAlternateItem?): String? {

        // the tile fallback comes from the same selected item
        val selectedItem = if (endCardSelected == EndCardType.ALTERNATE_1) endCardAlternateOne else endCardDefault
        return selectedItem?.itemAnalytics?.playlistMachineName
            ?: findTileAnalytics(selectedItem)?.playlistMachineName
    }

    private fun getBrandTitle(alternateItem: EndCardAlternateItem?): String? {

        return alternateItem?.itemAnalytics?.brand?.title
            ?: findTileAnalytics(alternateItem)?.brand?.title
    }

    /**
     * Called for both the default item and the first alternate despite the parameter name. It
     * takes destinationLeague and falls back to the tile's league.
     */
    private fun getLeague(endCardDefault: EndCardAlternateItem?): String? {

        return endCardDefault?.itemAnalytics?.destinationLeague
            ?: findTileAnalytics(endCardDefault)?.league
    }

    /**
     * Falls back to movie on the same itemAnalytics rather than to the tile. If both are null, or
     * the item is null, the result is null.
     */
    private fun getSeries(alternateItem: EndCardAlternateItem?): String? {

        return alternateItem?.itemAnalytics?.series
            ?: alternateItem?.itemAnalytics?.movie
    }

    private fun getSport(alternateItem: EndCardAlternateItem?): String? {

        return alternateItem?.itemAnalytics?.destinationSport
            ?: findTileAnalytics(alternateItem)?.sport
    }

    /**
     * Never returns null: a null item or a null endCardLogic sends the literal string
     * "endCardLogic".
     */
    private fun getEndCardLogic(alternateItem: EndCardAlternateItem?): String? {

        return alternateItem?.itemAnalytics?.endCardLogic ?: "endCardLogic"
    }

    private fun findTileAnalytics(alternateItem: EndCardAlternateItem?): ItemAnalytics? {

        return alternateItem?.endCardAlternateData?.tile?.itemAnalytics
    }

    /**
     * Prefers the item's mpxGuid and falls back to the tile's pid.
     */
    private fun getContentId(alternateItem: EndCardAlternateItem?): String? {

        return alternateItem?.itemAnalytics?.mpxGuid
            ?: findTileAnalytics(alternateItem)?.pid

    }

    /**
     * Tries three sources in order, and the first non-null wins: the item's programType, the
     * tile's programType, then the tile's programmingType.
     */
    private fun getProgramType(alternateItem: EndCardAlternateItem?): String? {

        return alternateItem?.itemAnalytics?.programType
            ?: findTileAnalytics(alternateItem)?.programType
            ?: findTileAnalytics(alternateItem)?.programmingType
    }

    /**
     * All values are passed by position, and many are String?, so swapping two of them still
     * compiles. The order must match logEndCard exactly: default-item fields first, then the
     * second alternate's fields, then outcome, placement and source, then the first alternate's
     * fields, then the selected style and the playlist name. The second alternate sends no logic,
     * sport or league, and its series comes after brand rather than first.
     */
    override fun trackEndCardSelection(parent: EndCardParent?,
                                       endCardDefault: EndCardAlternateItem?,
                                       endCardAlternateOne: EndCardAlternateItem?,
                                       endCardAlternateTwo: EndCardAlternateItem?,
                                       endCardPlacement: String?,
                                       endCardSource: String?,
                                       endCardOutcome: String,
                                       endCardSelected: EndCardType) {
        // The by-GUID flag is false when parent is null, since a null value fails the is check.
        AnalyticsTracker.logEndCard(context,
            parent?.analytics,
            parent?.metadata,
            parent is EndCardByGuid,
            parent?.pageData,
            getSeries(endCardDefault),
            getContentId(endCardDefault),
            getProgramType(endCardDefault),
            getItemTitle(endCardDefault),
            getBrandTitle(endCardDefault),
            getEndCardLogic(endCardDefault),
            getEntitlement(endCardDefault),
            getSport(endCardDefault),
            getLeague(endCardDefault),
            getContentId(endCardAlternateTwo),
            getProgramType(endCardAlternateTwo),
            getItemTitle(endCardAlternateTwo),
            getBrandTitle(endCardAlternateTwo),
            getSeries(endCardAlternateTwo),
            getEntitlement(endCardAlternateTwo),
            endCardOutcome,
            endCardPlacement,
            endCardSource,
            getSeries(endCardAlternateOne),
            getContentId(endCardAlternateOne),
            getProgramType(endCardAlternateOne),
            getItemTitle(endCardAlternateOne),
            getBrandTitle(endCardAlternateOne),
            getEndCardLogic(endCardAlternateOne),
            getEntitlement(endCardAlternateOne),
            getSport(endCardAlternateOne),
            getLeague(endCardAlternateOne),
            endCardSelected.toString(),
            resolvePlaylistMachineName(endCardSelected, endCardDefault, endCardAlternateOne)
        )

    }

    /**
     * The impression also sends the parent's mpxGuid, which the selection call does not. After the
     * default item's fields and the placement come the first alternate's fields, and the second
     * alternate is not reported.
     */
    override fun trackEndCardShown(parent: EndCardParent?,
                                   endCardDefault: EndCardAlternateItem?,
                                   endCardAlternateOne: EndCardAlternateItem?,
                                   endCardPlacement: String?) {

        AnalyticsTracker.logEndCardImpression(context,
            parent?.mpxGuid,
            parent?.analytics,
            parent?.metadata,
            parent is EndCardByGuid,
            parent?.pageData,
            getSeries(endCardDefault),
            getContentId(endCardDefault),
            getProgramType(endCardDefault),
            getItemTitle(endCardDefault),
            getBrandTitle(endCardDefault),
            getEndCardLogic(endCardDefault),
            getEntitlement(endCardDefault),
            getSport(endCardDefault),
            getLeague(endCardDefault),
            endCardPlacement,
            getSeries(endCardAlternateOne),
            getContentId(endCardAlternateOne),
            getProgramType(endCardAlternateOne),
            getItemTitle(endCardAlternateOne),
            getBrandTitle(endCardAlternateOne),
            getEndCardLogic(endCardAlternateOne),
            getEntitlement(endCardAlternateOne),
            getSport(endCardAlternateOne),
            getLeague(endCardAlternateOne))
    }

}
