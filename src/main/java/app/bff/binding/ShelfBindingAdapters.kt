/*
 * Fills a horizontal shelf row from data binding attributes. The item list is built from the
 * shelf's items, a view-all entry when the shelf has a call to action, and six placeholder group
 * items when a placeholder section is given. An adapter already on the view just receives the new
 * list. Otherwise a new SectionsAdapter is built with one binder per tile kind, fed with the view
 * model's event handlers, the coordinator and feature flags, and then attached. Lists that are not
 * empty on a BriveTecViewModel page also play an entry animation.
 */
package app.bff.binding

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.zaldavan.BriveTecViewModel
import app.carousel.SlideshowItemBinder
import app.core.manager.LaunchDarklyManager2
import app.listbinding.NetworkItemModel
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.PlaceholderSection
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.items.GroupItem
import com.cylara.data.model.api.bff.items.ViewAllItem
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView
import com.nbcu.tve.bravotv.androidtv.R
import adapter.SectionsAdapter
import gardatix.coordinator.Coordinator

object ShelfBindingAdapters {
    @JvmStatic
    @BindingAdapter(
        "shelfSection",
        "placeholderSection",
        "bffViewModel",
        "gardatixCoordinator",
        requireAll = false,
    )
    /**
     * With requireAll = false, any attribute missing from the layout arrives as null. A null view
     * model with no adapter on the view leaves the row without an adapter.
     */
    fun bindShelf(
        view: HorizontalRecyclerView,
        shelfSection: ShelfSection?,
        placeholderSection: PlaceholderSection?,
        bffViewModel: BffViewModel<*, *, *>?,
        gardatix: Coordinator?,
    ) {
        // The list is rebuilt on every call, so an existing adapter's content is replaced, not
        // appended to.
        val data = ArrayList<Item?>()
        if (shelfSection?.data?.items != null) {
            val items = shelfSection.data.items!!
            data.addAll(items)
            // A view-all tile is appended only when the last shelf item is not already one. For
            // example, items [a, b] with a call to action become [a, b, ViewAll]. Items [a,
            // ViewAll] stay as they are. Empty items with a call to action become [ViewAll].
            if (shelfSection.data.viewAllCta != null && (items.isEmpty() || items[items.size - 1] !is ViewAllItem)) {
                val viewAllItem =
                    ViewAllItem(shelfSection.data.viewAllCta, shelfSection.shelfAnalytics)
                data.add(viewAllItem)
            }
        }

        // Each placeholder section adds six group items built from the same placeholder contents,
        // which shows six placeholder tiles in the row.
        if (placeholderSection != null) {
            data.add(GroupItem(placeholderSection.data.placeholderTypeContents))
            data.add(GroupItem(placeholderSection.data.placeholderTypeContents))
            data.add(GroupItem(placeholderSection.data.placeholderTypeContents))
            data.add(GroupItem(placeholderSection.data.placeholderTypeContents))
            data.add(GroupItem(placeholderSection.data.placeholderTypeContents))
            data.add(GroupItem(placeholderSection.data.placeholderTypeContents))
        }

        // A safe cast: an adapter of another class yields null. That path builds and installs a
        // new adapter when a view model is present.
        val adapter = view.adapter as? SectionsAdapter<Item?>
        if (adapter != null) {
            adapter.setItems(data)
        } else if (bffViewModel != null) {
            val newAdapter = SectionsAdapter<Item?>()
            // The slideshow binder is added only for slide-lead view models, because it needs
            // their playback controller.
            if (bffViewModel is BffSlideLeadItemViewModel) {
                newAdapter.addBinder(
                    SlideshowItemBinder(
                        bffViewModel,
                        bffViewModel.gradientBackgroundEvent,
                        bffViewModel.playbackController,
                        LaunchDarklyManager2.isPreviewVideoEnabled
                    )
                )
            }
            // Preview-related binders take their flags from LaunchDarklyManager2 once, when the
            // adapter is built. Later flag changes only apply to a newly built adapter.
            newAdapter.addBinder(
                SeriesBinder(
                    bffViewModel.seriesTiles,
                    bffViewModel.gradientBackgroundEvent,
                    gardatix,
                    LaunchDarklyManager2.isPreviewShowEnabled
                )
            )
            newAdapter.addBinder(PlaceholderSeriesBinder())

            newAdapter.addBinder(
                VideoTileBinder(
                    bffViewModel.videoTiles,
                    gardatix,
                    LaunchDarklyManager2.isPreviewVideoEnabled,
                    bffViewModel.gradientBackgroundEvent,
                    bffViewModel
                )
            )
            newAdapter.addBinder(PlaceholderVideoBinder())
            newAdapter.addBinder(
                VideoSportItemTypeAdapter(
                    bffViewModel.videoTiles,
                    gardatix,
                    LaunchDarklyManager2.isPreviewVideoEnabled,
                    bffViewModel.gradientBackgroundEvent,
                    bffViewModel
                )
            )
            newAdapter.addBinder(
                ReplayBinder(
                    bffViewModel.trayEvents,
                    gardatix,
                    LaunchDarklyManager2.isPreviewVideoEnabled
                )
            )

            newAdapter.addBinder(ViewAllItemTypeAdapter(bffViewModel.carouselItems))
            newAdapter.addBinder(
                NetworkItemModel(
                    bffViewModel.brandTiles,
                    bffViewModel.gradientBackgroundEvent,
                    gardatix,
                    LaunchDarklyManager2.isBrandTileAnimationEnabled
                )
            )
            // The treatment comes from the shelf section. A binding with only a placeholder
            // section passes false.
            newAdapter.addBinder(
                OnAirNowBinder(
                    bffViewModel.pageItems,
                    bffViewModel.gradientBackgroundEvent,
                    hasSmarterContinueWatchingTreatment(shelfSection?.treatment)
                )
            )
            newAdapter.addBinder(
                SmartTileBinder(
                    bffViewModel.videoTiles,
                    bffViewModel.gradientBackgroundEvent,
                    gardatix,
                    LaunchDarklyManager2.isPreviewVideoEnabled
                )
            )
            newAdapter.addBinder(
                PlaylistBinder(
                    bffViewModel.playlistTiles,
                    bffViewModel.gradientBackgroundEvent
                )
            )
            newAdapter.addBinder(UpcomingLiveBinder(bffViewModel.itemEvents))

            // The start position and items are set before the adapter is attached, so the first
            // layout already has them.
            newAdapter.setStartPosition(bffViewModel.startPosition)
            newAdapter.setItems(data)
            // RecyclerView refuses to change stable-id mode while the adapter has observers. This
            // call therefore has to come before the adapter is attached to the view below.
            newAdapter.setHasStableIds(true)

            view.setHasFixedSize(true)
            view.adapter = newAdapter
        }

        // Runs after both the update and the creation paths, so a re-bind with new data on such a
        // page animates again.
        if (data.isNotEmpty() && bffViewModel is BriveTecViewModel) {
            runLayoutAnimation(view)
        }
    }

    /**
     * A null treatment list gives false. Only an exact, case-sensitive match of the string counts.
     */
    private fun hasSmarterContinueWatchingTreatment(treatments: MutableList<String?>?): Boolean {
        return treatments?.contains("smarterContinueWatching") == true
    }


    /**
     * The layout animation is set first. notifyDataSetChanged then re-lays out the children so the
     * scheduled animation applies to them, and the row also fades in.
     */
    private fun runLayoutAnimation(view: RecyclerView) {
        val controller =
            AnimationUtils.loadLayoutAnimation(view.context, R.anim.layout_animation_brand_landing)
        view.layoutAnimation = controller
        view.adapter?.notifyDataSetChanged()
        view.scheduleLayoutAnimation()
        fadeIn(view)
    }

    /**
     * Starts the view fully transparent and animates it to opaque over 400 ms, easing in and out.
     */
    private fun fadeIn(view: RecyclerView) {
        view.alpha = 0f
        view.animate().alpha(1f).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(400)
            .start()
    }
}
