/*
 * Hosts the TV end card. It inflates a data-bound layout, hands the view model the parent, origin
 * and focus flag, and pauses or resumes the countdown animation as the view model reports. The
 * feature component is built lazily from the activity's ShelfHost dependencies and supplies the
 * view model factory, so the first view model access needs an attached activity. The parent and
 * focus flag come in through setters before the view is created and survive recreation through the
 * saved state bundle.
 */
package com.cylara.app.endcard.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProviders
import app.di5.ViewModelComponent
import app.endcard.binding2.VideoPlayerEndBinding
import app.provider.TvEndCardViewModel
import app.resources15.EndCardParent
import app.resources15.ShowNavigator
import app.res3.LayoutIds
import app.util.lazy
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelFactoryProvider
import activity.ComponentProvider
import activity.FeatureComponent
import com.cylara.app.endcard.common.EndCardFragment
import com.cylara.data.model.api.bff.PeacockNotification
import feature.resolver.resolveFeatureDependencies
import tv.host.ShelfHost

open class EndCardTVFragment : EndCardFragment<TvEndCardViewModel>(), ComponentProvider, ViewModelFactoryProvider {

    companion object {

        /**
         * Returns a bare instance; the parent and focus flag must be set through the setters
         * before onCreateView, or bindEndCard receives nulls for them.
         */
        fun create(): EndCardTVFragment = EndCardTVFragment()
    }

    private lateinit var binding: VideoPlayerEndBinding
    private var focusView: View? = null
    private var endCardParent: EndCardParent? = null
    private var videoPlayerViewFocused: ObservableBoolean? = null

    /**
     * Scoped to this fragment; the first access also builds the feature component through
     * endCardComponent, so it must not run before the fragment has an activity.
     */
    private val viewModelLazy = lazy { ViewModelProviders.of(this, endCardComponent().endCard)[TvEndCardViewModel::class.java] }

    // Progress the bar has to reach before a paused countdown may resume
    private var maxProgress: Int? = defaultMaxProgress()
    /**
     * Built once, on the first getComponent call; requireActivity throws if the fragment is
     * detached at that moment.
     */
    private val componentLazy = lazy { ViewModelComponent.builder().withDependencies(requireActivity().resolveFeatureDependencies().getDependencies(ShelfHost::class.java)).build() }
    /**
     * This layout has no container view, and getPosterView likewise reports null, so the shared
     * end card code gets nothing for either.
     */
    override val containerView: ViewGroup? get() = null
    override val progressBar: ProgressBar get() = binding.endInfo.progressBar
    override val alternateDefaultGroup: Group get() = binding.endInfo.primaryGroup
    override val alternateOneGroup: Group get() = binding.endInfo.secondaryGroup

    /**
     * Focus goes to the left tile before the listeners are attached.
     */
    override fun setUpViews() {
        requestInitialFocus()
        setUpListeners()
    }

    /**
     * Both observers follow the view lifecycle, so they stop when the view is destroyed.
     * maxProgress takes whatever value the countdown millis LiveData emits.
     */
    private fun observeViewModel() = with(requireViewModel()) {
        getCountdownMillis().observe(viewLifecycleOwner) { maxProgress = it }
        getCountdownRunning().observe(viewLifecycleOwner, ::onVideoFocusChanged)
    }

    override fun requestInitialFocus() {
        focusView = binding.endInfo.tileLeft
        focusView?.requestFocus()
    }

    override val viewModelFactory: ViewModelFactory get() = endCardComponent().endCard

    override fun requestRootFocus() {
        binding.root.requestFocus()
    }

    override fun getComponent(): FeatureComponent = componentLazy.value

    private fun requireViewModel(): TvEndCardViewModel {
        return viewModelLazy.value
    }

    protected open fun asVideoPlayerParent(): ShowNavigator = this

    // Resumes a paused countdown once the progress allows it, pauses it otherwise
    private fun onVideoFocusChanged(antiFocus: Boolean) {
        when {
            antiFocus -> {
                // A missing animator counts as not paused, and a null maxProgress counts as 0. For
                // example, progress 40 against a maxProgress of 30 resumes the countdown, while
                // progress 20 leaves it paused until a later true value.
                val started = countdownAnimator()?.isPaused ?: false
                if (started && progressBar.progress >= (maxProgress ?: 0)) {
                    countdownAnimator()?.resume()
                }
            }
            else -> countdownAnimator()?.pause()
        }
    }

    override fun getEndCardViewModel(): TvEndCardViewModel {
        return requireViewModel()
    }

    override fun getPosterView(): ImageView? = null

    open fun setEndCardParent(endCardParent: EndCardParent) {
        this.endCardParent = endCardParent
    }

    fun setVideoPlayerViewFocused(videoPlayerViewFocused: ObservableBoolean?) {
        this.videoPlayerViewFocused = videoPlayerViewFocused
    }

    /**
     * Restores what onSaveInstanceState wrote. A serialized value that is not an EndCardParent is
     * ignored, and the field keeps its current value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            it.getParcelable<ObservableBoolean>("com.cylara.endcard.extra.VIDEO_PLAYER_VIEW_FOCUSED")?.let { videoPlayerViewFocused = it }
            it.getSerializable("com.cylara.endcard.extra.END_CARD_PARENT")?.let { it as? EndCardParent }?.let { endCardParent = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_end_frame, container, false)
        // Runs after onCreate, so the restored parent and focus flag reach the view model here; it
        // is bound before the layout is given the view model.
        requireViewModel().bindEndCard(asVideoPlayerParent(), endCardParent, endCardOrigin(), videoPlayerViewFocused)
        binding.setViewModel(requireViewModel())
        // The view's lifecycle owner, not the fragment, drives the binding's LiveData updates.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys must match the ones read in onCreate; null fields are written as null and skipped
        // on restore.
        outState.putParcelable("com.cylara.endcard.extra.VIDEO_PLAYER_VIEW_FOCUSED", videoPlayerViewFocused)
        outState.putSerializable("com.cylara.endcard.extra.END_CARD_PARENT", endCardParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While a notification is held, the normal focus setup and the countdown observers are
        // both skipped.
        if (requireViewModel().peacockNotification == null) {
            setUpViews()
            observeViewModel()
        }
    }

    override fun onNotificationReceived(notification: PeacockNotification) {
        val viewModel: TvEndCardViewModel = requireViewModel()
        val analytics = getCurrentEndCardParent()?.analytics
        // Once the notification is shown, the end card takes focus unless the alternate one series
        // flag is true, and the root view then requests focus in either case.
        viewModel.showPeacockNotification(notification, analytics) {
            if (requireViewModel().getAlternateOneSeries().value != true) {
                focusEndCard()
            }
            binding.root.requestFocus()
        }
    }
}
