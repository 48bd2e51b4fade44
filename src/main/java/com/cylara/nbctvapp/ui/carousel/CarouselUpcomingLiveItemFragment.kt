/*
 * Shows one upcoming-live carousel slide as a data-bound card. newInstance puts the item and
 * position into the arguments, onCreate reads them, and onCreateView binds the item, caches the
 * views it animates and adds a focus listener. Focus changes and slideshow callbacks then drive
 * scale, alpha and the panel slide-in; the coordinator only matters if it is set before
 * onCreateView.
 */
package com.cylara.nbctvapp.ui.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.video.VideoPreviewAnalytics
import app.carousel.SlideshowListener
import app.core.manager.LaunchDarklyManager2
import app.databinding2.ContentCardBinding
import app.logging.Log2
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import com.nbcu.tve.bravotv.androidtv.R
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView
import events.ItemData
import gardatix.coordinator.Coordinator

class CarouselUpcomingLiveItemFragment : Fragment(), SlideshowListener {
    /**
     * Assigned at the end of onCreateView, so both visibility callbacks do nothing until the view
     * exists.
     */
    private var binding: ContentCardBinding? = null
    private var itemData: UpcomingLiveSlideItem? = null
    private var itemPosition = 0
    private var gardatixCoordinator: Coordinator? = null

//        Carousel Backing plate
    private var itemView: View? = null
    private var container: ViewGroup? = null
    private var videoPlayer: ExoPlayerVideoView? = null
    private var thumbnailView: ImageView? = null

    // 168 is a generated data-binding variable id of the layout
    fun onSlideshowStart() {
        binding?.setVariable(168, false)
    }

    /**
     * The bound variable gets the inverse of visibility: visible binds false, hidden binds true.
     */
    override fun onVisibilityChanged(visibility: Boolean) {
        binding?.setVariable(168, !visibility)
    }

    /**
     * Puts the card back at the focused look (scale 1.2, full alpha), then moves the info panel
     * 170 px right and animates it 170 px left over 300 ms to its resting place.
     */
    override fun onEnd() {
        itemView?.apply {
            scaleX = 1.2f
            scaleY = 1.2f
            alpha = 1f
        }
        container?.apply {
            translationX = 170f
            animate().xBy(-170f).duration = 300
        }
    }

    override fun onDestroy() {
        thumbnailView?.setImageBitmap(null)
        videoPlayer?.detachListeners()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun setGardatixCoordinator(_gardatixCoordinator: Coordinator?) {
        gardatixCoordinator = _gardatixCoordinator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, itemData stays null and the position stays 0, so bindItem binds
        // nothing.
        arguments?.let {
            itemData = it.getSerializable(ARG_ITEM_DATA) as UpcomingLiveSlideItem?
            itemPosition = it.getInt(ARG_ITEM_POSITION)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // bindItem needs the itemData read in onCreate; binding is stored only after setup, so
        // visibility callbacks before that point are no-ops.
        val view = DataBindingUtil.inflate<ContentCardBinding>(inflater, R.layout.fragment_carousel_upcoming_live_item, container, false)
        bindItem(view)
        bindViews(view)
        setupFocus(view)
        binding = view
        return view.root
    }

    companion object {
        private const val ARG_ITEM_DATA = "arg_item_data"
        private const val ARG_ITEM_POSITION = "arg_item_position"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CarouselUpcomingLiveItemFragment.
         */
        fun newInstance(slideItem: Item, position: Int) = CarouselUpcomingLiveItemFragment().apply {
            // The item is stored as a Serializable; onCreate casts it back, so it must be an
            // UpcomingLiveSlideItem or that cast fails.
            arguments = Bundle().apply {
                putSerializable(ARG_ITEM_DATA, slideItem)
                putInt(ARG_ITEM_POSITION, position)
            }
        }
    }

    private fun setupFocus(fragmentBinding: ContentCardBinding) {
        fragmentBinding.root.apply {
            // Focusable but not clickable, so D-pad focus can land on the card and trigger
            // handleFocusChange.
            isFocusable = true
            isClickable = false

            setOnFocusChangeListener { _, hasFocus ->
                handleFocusChange(fragmentBinding, hasFocus)
            }
        }
    }

    private fun handleFocusChange(carouselBinding: ContentCardBinding, hasFocus: Boolean) {
        Log2.v("CarouselUpcomingLiveItemFragment", "[handleFocusChange] #onFocusChange; view: '@id/carouselItemContainer', position: %s, hasFocus: %s", itemPosition, hasFocus)
        // Focused cards animate to full alpha and 1.2 scale over 200 ms; unfocused cards go to
        // half alpha and normal scale.
        itemView?.animate()
            ?.alpha(if (hasFocus) 1.0f else 0.5f)
            ?.scaleX(if (hasFocus) 1.2f else 1.0f)
            ?.scaleY(if (hasFocus) 1.2f else 1.0f)
            ?.duration = 200

        carouselBinding.setFocused(hasFocus)
    }

    private fun bindItem(fragmentBinding: ContentCardBinding){
        itemData?.let { item ->
            fragmentBinding.setItem(item)
            fragmentBinding.setItemList(ItemData(item, itemPosition))

            // Preview progress is bound only when a coordinator was set and the preview-slides
            // flag is on; otherwise no loading state is bound.
            gardatixCoordinator?.takeIf { LaunchDarklyManager2.isPreviewSlidesEnabled }?.let { coordinator ->
                val videoPreviewAnalytics = VideoPreviewAnalytics(item.videoPreviewAnalyticsData,"None",0, itemPosition,"None")
                // 358 is the data-binding variable id of the video preview analytics
                fragmentBinding.setVariable(358, videoPreviewAnalytics)
                fragmentBinding.setLoading(true)
                fragmentBinding.setProgressState(coordinator)
            }

            fragmentBinding.setFocused(false)
            bindTitleSize(fragmentBinding, item.tile?.title)
        }
    }

    private fun bindTitleSize(fragmentBinding: ContentCardBinding, title: String?){
        // Font size shrinks as the title gets longer, e.g. a 38-character title gets 30.5. A title
        // of 40 or more characters gets 25.5, and so does a null title, because a null length
        // matches no range.
        fragmentBinding.subtitleView.textSize = when (title?.length) {
            in 0..36 -> 32f
            in 37..39 -> 30.5f
            in 40..49 -> 25.5f
            else -> 25.5f
        }
    }

    private fun bindViews(fragmentBinding: ContentCardBinding) {
        videoPlayer = fragmentBinding.root.findViewById(R.id.video_player)
        thumbnailView = fragmentBinding.thumbnailImage
        container = fragmentBinding.infoLayout
        itemView = fragmentBinding.overlayFrame
        // Starts at the focused 1.2 scale; losing focus shrinks it to 1.0.
        itemView?.apply {
            scaleX = 1.2f
            scaleY = 1.2f
        }
    }
}
