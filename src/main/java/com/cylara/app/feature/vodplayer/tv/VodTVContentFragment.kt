/*
 * A TV video-on-demand player screen that plays one input item and drives its controls, its
 * scrubber and a bottom-sheet playlist. newInstance stores the input in the arguments, and
 * onCreate reads it back. onCreateView inflates the data-binding layout, and onViewCreated wires
 * the views and hides the sheet. onActivityCreated then hands every view model to the binding,
 * starts playback and registers observers. Each observer routes to a companion handler that gets
 * the fragment passed in. Every play or retry call receives the video view and a focus list made
 * of this screen's views plus those of the host, which must implement ViewListProvider.
 */
package com.cylara.app.feature.vodplayer.tv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.resources18.ChildViewsProvider as ViewListProvider
import app.vod.input.RequestedItem
import app.vod.input.VisibilityState
import app.vod.input.VodInputDetails as VodItemBase
import app.analytics.mapping.toDataEvent
import app.analytics.mapping.toDomainEvent
import app.ui.animation.FadeAnimations
import app.vod2.AdViewModel
import app.vod2.ErrorViewModel
import app.vod2.NavViewModel as NavigationViewModel
import app.vod2.PlaylistViewModel
import app.vod2.ProgressViewModel
import app.vod2.SubtitlesViewModel
import app.vod2.TitlesViewModel
import app.vod2.PlayerMessageViewModel as VodInfoViewModel
import app.vod2.VodPlayerViewModel
import app.vod.VodContent
import com.cylara.app.feature.vodplayer.domain.model.VodItem
import app.databinding.VodTvFragmentVideoPlayerBinding as PlayerControlsBinding2
import com.cylara.app.feature.vodplayer.tv.ui.VodTVPlaylistAdapter
import com.cylara.app.feature.vodplayer.tv.ui.VodTVPlaylistListener
import app.di2.TvPlayerViewModel
import app.di2.VodTvControlsViewModel
import com.cylara.commonui.widgets.Scrubber
import com.cylara.commonui.widgets.trickplay.TrickPlayView
import ui2.dpToPx
import ui2.findViewLazy
import itemdecor.MarginItemDecoration as ItemMarginDecoration
import layout.Dimension as MarginPosition
import com.cylara.lib.kotlin.viewModelLazy
import com.cylara.lib.logger.LogForwarder
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView
import app.resources9.ConsentViewIds as VodPlayerTvViewIds
import app.resources9.ResourceIds
import app.resources9.getVodComponent

/**
 * The hosting context must implement ViewListProvider, because onAttach casts it to that type and
 * childViews appends the host's own views.
 */
class VodTVContentFragment : Fragment(), ViewListProvider {

  /**
   * Calls requireView, so it may only be read once a view exists; its first read is at the end of
   * onViewCreated.
   */
  private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by viewModelLazy {
    BottomSheetBehavior.from(
      requireView().requireViewById<ConstraintLayout>(
        VodPlayerTvViewIds.playlistLayout
      )
    )
  }

  /**
   * Looked up by view id; onViewCreated links this scrubber to the trick-play view below.
   */
  private val scrubber: Scrubber by findViewLazy(VodPlayerTvViewIds.seekBar)
  private val trickPlayView: TrickPlayView by findViewLazy(VodPlayerTvViewIds.trick_play_view)
  private val retryButton: Button by findViewLazy(VodPlayerTvViewIds.retry_button)

  /**
   * Set in onCreateView and read in onActivityCreated, which the fragment lifecycle runs later, so
   * the lateinit is filled by then.
   */
  private lateinit var binding: PlayerControlsBinding2

  private val containerVideoProgressLayout: ViewGroup by findViewLazy(
    VodPlayerTvViewIds.containerVideoProgress
  )

  /**
   * Obtained with the activity as owner and the component's factory, so this view model is shared
   * with anything else in the same activity that asks for this class; requireActivity throws if
   * the fragment is not attached.
   */
  private val controlsViewModel: TvPlayerViewModel by viewModelLazy {
    val owner = requireActivity()
    ViewModelProviders.of(
      owner,
      getVodComponent(owner)
        .viewModelFactory
    ).get(TvPlayerViewModel::class.java)
  }

  internal val playerViewModel: VodTvControlsViewModel by viewModelLazy {
    val owner = requireActivity()
    ViewModelProviders.of(
      owner,
      getVodComponent(owner)
        .viewModelFactory
    ).get(VodTvControlsViewModel::class.java)
  }

  internal val vodViewModel: VodPlayerViewModel by viewModelLazy {
    val owner = requireActivity()
    ViewModelProviders.of(owner, getVodComponent(owner).viewModelFactory)
      .get(VodPlayerViewModel::class.java)
  }

  /**
   * These six are built through provider objects that get this fragment; onActivityCreated binds
   * each under a binding property whose name differs from the field name.
   */
  private val trickPlayViewModel: ProgressViewModel by viewModelLazy(PlaybackViewModelProvider(this))
  private val playlistViewModel: TitlesViewModel by viewModelLazy(EndCardViewModelProvider(this))
  private val captionViewModel: SubtitlesViewModel by viewModelLazy(PlaylistViewModelProvider(this))
  private val chapterViewModel: NavigationViewModel by viewModelLazy(ActionMessageViewModelProvider(this))
  private val overlayViewModel: AdViewModel by viewModelLazy(AutoScrubViewModelProvider(this))
  private val qualityViewModel: ErrorViewModel by viewModelLazy(VideoViewModelProvider(this))

  private val playbackControlViewModel: VodInfoViewModel by viewModelLazy {
    val owner = requireActivity()
    ViewModelProviders.of(
      owner,
      getVodComponent(owner)
        .viewModelFactory
    ).get(VodInfoViewModel::class.java)
  }

  private val scrubViewModel: PlaylistViewModel by viewModelLazy {
    val owner = requireActivity()
    ViewModelProviders.of(
      owner,
      getVodComponent(owner)
        .viewModelFactory
    ).get(PlaylistViewModel::class.java)
  }

  /**
   * Each read builds a new ArrayList from childViews, so every play, retry or click call gets its
   * own list of the views present at that moment.
   */
  internal val focusViewList
    get() = ArrayList<View?>(childViews)

  /**
   * Set in onAttach; reading childViews before attach throws UninitializedPropertyAccessException.
   */
  private lateinit var parentProvider: ViewListProvider
  /**
   * Comes from arguments or saved state in onCreate, is replaced by handlePlaybackInput and is
   * written back in onSaveInstanceState.
   */
  private lateinit var vodInput: VodItemBase

  /**
   * The list always starts with seven slots in fixed order, then the host's views; a slot is null
   * when the view is gone or the id is not found, so consumers must accept nulls.
   */
  override val childViews: List<View?> get() =
    listOf<View?>(
      view?.findViewById(VodPlayerTvViewIds.includeLiveCtaLayout),
      view?.findViewById(VodPlayerTvViewIds.includePlaylistHintLayout),
      view?.findViewById(VodPlayerTvViewIds.videoControlsContainerLayout),
      view?.findViewById(VodPlayerTvViewIds.inactiveDialogLayout),
      view?.findViewById(VodPlayerTvViewIds.featured_carousel_hero_image_view),
      containerVideoProgressLayout,
      view?.findViewById(VodPlayerTvViewIds.includeVideoErrorLayout)
    ) + parentProvider.childViews

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Binding properties are assigned before play starts, so layout expressions already see every
    // state when the first values arrive.
    binding.apply {
      viewModel = controlsViewModel
      channelViewModel = playerViewModel
      playbackState = vodViewModel
      controlState = playlistViewModel
      progressState = captionViewModel
      trackState = chapterViewModel
      contentState = overlayViewModel
      seekState = trickPlayViewModel
      overlayState = qualityViewModel
      menuState = playbackControlViewModel
      errorState = scrubViewModel
    }

    // The input is converted with toDataEvent; reloadContent makes the same call later with
    // whatever vodInput holds then.
    val videoView = requireView().requireViewById<View>(VodPlayerTvViewIds.videoView)
    vodViewModel.play(
      vodInput.toDataEvent(),
      videoView,
      focusViewList
    )

    // All observers use viewLifecycleOwner, so they stop with the view and are added again if the
    // view is rebuilt.
    observeCaptionState()
    observePlaybackInput()
    observeControlsVisibility()
    observeVodRequested()
    // The flag is set back to false before retry runs. LiveData replays its last value to a new
    // observer, so a leftover true would start another retry once the view is recreated.
    qualityViewModel.retryRequested.observe(viewLifecycleOwner) { if (it) { qualityViewModel.retryRequested.value = false; retry() } }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    parentProvider = context as ViewListProvider
  }

  /**
   * Saved state is preferred over arguments, so an input replaced during playback survives
   * recreation. For example, created with item A, switched to B by playable, recreated, it then
   * plays B. If neither holds the key, it throws IllegalStateException.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val args = savedInstanceState ?: arguments
    vodInput = args?.getParcelable("com.cylara.app.feature.vodplayer.tv.extra.INPUT")
      ?: throw IllegalStateException("playerInput must not be null")
  }

  /**
   * attachToRoot is false, so the fragment manager adds the returned root to the container.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    DataBindingUtil
      .inflate<PlayerControlsBinding2>(
        inflater,
        ResourceIds.vod_tv_fragment_video_player,
        container,
        false
      )
      .also {
        binding = it
        // Lets LiveData bound in the layout respect the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
      }
      .root

  /**
   * The key must match the one used in newInstance and onCreate, or restoration falls back to the
   * arguments.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable("com.cylara.app.feature.vodplayer.tv.extra.INPUT", vodInput)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Links the scrubber to the trick-play view found by id above.
    scrubber.setTrickPlayView(trickPlayView)

    // Goes through the companion's onRetryClicked, which performs the same retry call as retry()
    // but without logging.
    retryButton.setOnClickListener { onRetryClicked(this@VodTVContentFragment, it) }
    val togglePlay = view.requireViewById<ToggleButton>(VodPlayerTvViewIds.togglePlay)
    togglePlay.setOnClickListener { playerViewModel.togglePlayback() }
    // A click only asks the view model to toggle; the checked state is then driven by isPlaying,
    // so the button follows the player state.
    playerViewModel.isPlaying.observe(viewLifecycleOwner) { togglePlay.isChecked = it }

    // A right margin of 40 dp, converted with dpToPx, is placed after each playlist item.
    val itemMargin = view.context.dpToPx(40)
    val marginDecoration = ItemMarginDecoration(MarginPosition.Wrap, marginRight = itemMargin)
    val recycler = requireView().requireViewById<HorizontalRecyclerView>(VodPlayerTvViewIds.playlistRecyclerView)

    // A click looks up the video view at that moment, starts the item through vodViewModel and
    // then reports the click to playerViewModel.
    val listener = object : VodTVPlaylistListener {
      override fun onItemClick(position: Int, item: VodItem) {
        val videoView = requireView().requireViewById<View>(VodPlayerTvViewIds.videoView)
        vodViewModel
          .playByItemType(
            position,
            item,
            videoView,
            focusViewList
          )
        playerViewModel
          .onPlaylistItemClick(position, item)
      }

      override fun onItemFocusChange(position: Int, hasFocus: Boolean, item: VodItem) {
        playerViewModel
          .onFocusChangePlaylistItem(position, hasFocus, item)
      }
    }

    recycler.apply {
      adapter = VodTVPlaylistAdapter(listener)
      setHasFixedSize(true)
      addItemDecoration(marginDecoration)
    }

    // The sheet starts hidden; handleControlsVisibility later collapses, expands or hides it.
    bottomSheetBehavior
      .apply {
        state = BottomSheetBehavior.STATE_HIDDEN
      }
  }

  /**
   * Observers hand this fragment to companion handlers instead of capturing state themselves.
   */
  private fun observeControlsVisibility() {
    playerViewModel.controlsVisibility.observe(
      viewLifecycleOwner,
      { handleControlsVisibility(this, it) }
    )
  }

  private fun observeVodRequested() {
    playerViewModel.playlistSelections.observe(
      viewLifecycleOwner,
      { handleVodRequested(this, it) }
    )
  }

  private fun observePlaybackInput() {
    vodViewModel.playable.observe(
      viewLifecycleOwner,
      { handlePlaybackInput(this, it) }
    )
  }

  private fun observeCaptionState() {
    captionViewModel.captionsEnabled.observe(
      viewLifecycleOwner,
      { applyCaptionState(this, it) }
    )
  }

  companion object Factory {

    /**
     * Writes the input under the key that onCreate and onSaveInstanceState use.
     */
    fun newInstance(input: VodItemBase) = VodTVContentFragment().apply {
      arguments = Bundle().apply {
        putParcelable("com.cylara.app.feature.vodplayer.tv.extra.INPUT", input)
      }
    }

    private fun handleControlsVisibility(frag: VodTVContentFragment, it: VisibilityState?) {
      LogForwarder.verbose("Vod-TVContentFragment", "[observeControlsVisibilityState] visibility: %s", it)
      // Hidden fades the container out and hides the sheet, Controls fades the controls in,
      // collapses the sheet and moves focus to play, Playlist expands the sheet and focuses the
      // requested item; any other or null state changes nothing.
      when {
        // The sheet is hidden at once, while the container fades out.
        it is VisibilityState.VisibilityStateHidden -> {
          frag.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
          val container = frag.requireView().requireViewById<View>(VodPlayerTvViewIds.videoControlsContainerLayout)
          FadeAnimations.fadeOut(container, null)
        }
        // VisiblePlaylist is a subtype of VisibilityStateVisible, so it is excluded here;
        // otherwise this branch would catch it before the playlist branch.
        it is VisibilityState.VisibilityStateVisible && it !is VisibilityState.VisibilityStateVisible.VisiblePlaylist -> {
          val container = frag.requireView().requireViewById<View>(VodPlayerTvViewIds.videoControlsContainerLayout)
          FadeAnimations.fadeIn(container, null)
          val controls = frag.requireView().requireViewById<View>(VodPlayerTvViewIds.videoControlsLayout)
          FadeAnimations.fadeIn(controls, null)
          frag.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
          frag.requireView().requireViewById<ToggleButton>(VodPlayerTvViewIds.togglePlay).requestFocus()
        }
        it is VisibilityState.VisibilityStateVisible.VisiblePlaylist -> {
          val controls = frag.requireView().requireViewById<View>(VodPlayerTvViewIds.videoControlsLayout)
          FadeAnimations.fadeIn(controls, null)
          frag.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

          val recyclerView = frag.requireView().requireViewById<HorizontalRecyclerView>(VodPlayerTvViewIds.playlistRecyclerView)
          // findViewHolderForAdapterPosition returns null when that item is not laid out, and then
          // focus stays where it is.
          recyclerView.findViewHolderForAdapterPosition(
            it.focusIndex
          )?.itemView?.requestFocus()
        }
      }
    }

    /**
     * A null selection is ignored. A non-null one plays the item at its position, but unlike
     * onItemClick it does not report back to playerViewModel.
     */
    private fun handleVodRequested(frag: VodTVContentFragment, it: RequestedItem?) {
      LogForwarder.verbose("Vod-TVContentFragment", "[observeControlsVodRequested] requested: %s", it)
      it?.let { requestedItem ->
        val videoView = frag.requireView()
          .requireViewById<View>(VodPlayerTvViewIds.videoView)
        frag.vodViewModel
          .playByItemType(
            requestedItem.position,
            requestedItem.item,
            videoView,
            frag.focusViewList
          )
      }
    }

    /**
     * Keeps vodInput equal to the content now playing, so reloadContent and saved state use it. A
     * null value leaves the previous input in place.
     */
    private fun handlePlaybackInput(frag: VodTVContentFragment, it: VodContent?) {
      it?.let { playback ->
        playback.toDomainEvent().let { vod -> frag.vodInput = vod }
      }
    }

    /**
     * The caption toggle's selected state mirrors the captionsEnabled value.
     */
    private fun applyCaptionState(frag: VodTVContentFragment, ccEnabled: Boolean) {
      val toggleCaption = frag.requireView()
        .requireViewById<ImageView>(VodPlayerTvViewIds.toggleCaption)
      toggleCaption.isSelected = ccEnabled
    }

    /**
     * The clicked view is not used; the video view and focus list are fetched at click time.
     */
    private fun onRetryClicked(frag: VodTVContentFragment, v: View) {
      val videoView = frag.requireView().requireViewById<View>(VodPlayerTvViewIds.videoView)
      frag.vodViewModel.retry(videoView, frag.focusViewList)
    }
  }

  /**
   * Loads the current input again, with the video view and focus list of now; the activity calls
   * it when a sign-in, credit or purchase screen returns with a result that unlocks the content.
   */
  fun reloadContent() {
    // Requires a live view, because requireView throws after the view is destroyed.
    LogForwarder.debug("Vod-TVContentFragment", "[reloadContent] vodInput: %s", vodInput)
    val videoView = requireView().requireViewById<View>(VodPlayerTvViewIds.videoView)
    vodViewModel.play(vodInput.toDataEvent(), videoView, focusViewList)
  }

  /**
   * Called by the retryRequested observer, and public for other callers; it needs a live view like
   * reloadContent.
   */
  fun retry() {
    LogForwarder.debug("Vod-TVContentFragment","[retry] no args")
    val videoView = requireView().requireViewById<View>(VodPlayerTvViewIds.videoView)
    vodViewModel.retry(videoView, focusViewList)
  }
}
