/*
 * Turns a list of API items into carousel view objects, picking a concrete type for each item from
 * its class and its programming or content type. mapToViews walks the list with each item's
 * position and drops anything that is neither a SlideItem nor an UpcomingLiveSlideItem. It hands
 * the rest to createProxy, which builds and logs the view object. Slide items get a lambda that
 * asks CloudPathManager for the authentication state each time it runs; upcoming live items get no
 * such lambda.
 */
package app.carousel2

import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.data.model.api.bff.AbstractStoryItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.ItemType
import com.cylara.data.model.api.bff.VideoType as ProgrammingType2
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import sydaro.SydaRoItem
import app.logging.Log2

object CarouselMapper {

    /**
     * A null input gives an empty list. The index passed on is the item's position in the input,
     * so dropped items leave gaps: for [slide, other, slide] the outputs get indices 0 and 2.
     */
    @JvmStatic
    fun mapToViews(items: List<Item>?): List<SydaRoItem> =
        items?.foldIndexed(mutableListOf<SydaRoItem>()) { index, acc, item ->
            Log2.verbose("CarouselMapper", "[mapToView] #src; index: %s, item: %s", index, item)
            val proxy: SydaRoItem? = when (item) {
                is SlideItem -> createProxy(index, item)
                is UpcomingLiveSlideItem -> createProxy(index, item)
                else -> null
            }
            if (proxy != null) acc.add(proxy)
            acc
        } ?: emptyList()

    /**
     * mapToViews only passes the two handled subtypes, and any other AbstractStoryItem reaching
     * the error branch throws IllegalStateException.
     */
    private fun createProxy(index: Int, item: AbstractStoryItem): SydaRoItem {
        // The authentication state is read on every call, not captured here.
        val proxy: SydaRoItem = when (item) {
            is SlideItem -> when (item.slideTile.programmingType) {
                // Every slide branch gets the same callback, which reads the auth manager when it
                // is called rather than when the view is built.
                ProgrammingType2.SFVOD -> SlideItemWrapper(item, index) {
                    CloudPathManager.getInstance().authManager.isUserAuthenticated()
                }
                ProgrammingType2.FER -> SlideTileModel(item, index) {
                    CloudPathManager.getInstance().authManager.isUserAuthenticated()
                }
                else -> SlideItemContent(item, index) {
                    CloudPathManager.getInstance().authManager.isUserAuthenticated()
                }
            }

            is UpcomingLiveSlideItem -> when (item.upcomingLiveModal?.data?.contentType) {
                // If upcomingLiveModal, its data or the content type is null, or the type is not
                // SLE, the item falls through to TileItemWrapper.
                ItemType.SLE -> TileItemContent(item, index)
                else -> TileItemWrapper(item, index)
            }
            else -> error("unexpected slideItem type: $item")
        }
        Log2.verbose("CarouselMapper", "[mapToView] #dest; index: %s, proxy: %s", index, proxy)
        return proxy
    }
}
