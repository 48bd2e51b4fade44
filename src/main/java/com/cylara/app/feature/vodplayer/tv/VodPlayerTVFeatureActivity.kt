/*
 * Hosts video-on-demand playback for TV: onCreate reads a VodInputDetails from saved state or the
 * launching intent, binds the layout to view models from the VOD component's factory, and places a
 * VodTVContentFragment in the video container on a fresh start. LiveData observers link the
 * models: end-card visibility feeds the controls, track-change states feed the controls, the
 * subtitles model and the caption setting, and end-card or cancel events close the activity. Key
 * presses pass through GalteLixViewModel, pause-ad dismissal and the controls model before
 * reaching the base class. Some activity results finish the player, and others set a flag that
 * reloads content in onResumeFragments.
 */
package com.cylara.app.feature.vodplayer.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.auth.guard.InitializationState
import app.component.GalteLixDependencies
import app.config5.PerformanceTimer
import app.databinding.EndCardBindingBase
import app.di2.TvPlayerViewModel
import app.di2.VodTvControlsViewModel
import app.factory3.GalteLixViewModel
import app.logging.LogShortcuts
import app.resources18.ChildViewsProvider
import app.resources18.VodPlayerDependencies
import app.resources9.ConsentViewIds
import app.resources9.ResourceIds
import app.resources9.createVodComponent
import app.resources9.getVodComponent
import app.resources9.toPlayerAction
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelFactoryProvider
import app.vod.input.VodInputDetails
import app.vod.input.VodInputRecord
import app.vod2.AdViewModel
import app.vod2.EndCardViewModel
import app.vod2.ErrorViewModel
import app.vod2.NavViewModel
import app.vod2.PlayerMessageViewModel
import app.vod2.PlaylistViewModel
import app.vod2.ProgressViewModel
import app.vod2.SubtitlesViewModel
import app.vod2.VodPlayerViewModel
import activity.ComponentProvider
import activity.FeatureComponent
import activity.ManagedActivity
import com.cylara.app.feature.vodplayer.common.VodPlayerFeatureActivity
import endcard.support.BlackBackgroundListener
import endcard.support.EndCardSupport
import feature.resolver.resolveFeatureDependencies
import focus.CrossFadeController.crossFadeForFirstLoad
import input.remote.RemoteKey
import player.track.TrackChangeState
import ui.ReplayScreen
import ui.ReplayScreenProvider

class VodPlayerTVFeatureActivity : VodPlayerFeatureActivity(),
    ManagedActivity,
        ChildViewsProvider,
        BlackBackgroundListener,
        ReplayScreenProvider,
        ViewModelFactoryProvider,
        ComponentProvider {

    /**
     * Set only in onCreate after the initialization check passes, so onDestroy checks
     * isInitialized before touching the feature.
     */
    private lateinit var binding: EndCardBindingBase

    /**
     * Taken from the saved bundle first, then the intent, and written back under VOD_INPUT in
     * onSaveInstanceState.
     */
    private lateinit var vodInput: VodInputDetails

    /**
     * Set by onActivityResult, then read and cleared in onResumeFragments, so each qualifying
     * result causes one reload.
     */
    private var needsContentReload = false

    /**
     * The replay screen is the same lazily built EndCardSupport object that handles the end card.
     */
    override fun getReplayScreen(): ReplayScreen = feature

    override fun getComponent(): FeatureComponent = component

    /**
     * Reading the factory builds the lazy component on first access.
     */
    override val viewModelFactory: ViewModelFactory
        get() = component.viewModelFactory

    /**
     * Region: view model by delegate
     */
    private val mainViewModel: TvPlayerViewModel by lazy {
        // Each view model is scoped to this activity through the VOD component's factory, so
        // ViewModelProviders returns the same instance on later calls and across configuration
        // changes.
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(TvPlayerViewModel::class.java)
    }

    private val controlsViewModel: VodTvControlsViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory)
            .get(VodTvControlsViewModel::class.java)
    }

    private val playerViewModel: VodPlayerViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(VodPlayerViewModel::class.java)
    }

    private val sessionViewModel: NavViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(NavViewModel::class.java)
    }

    private val overlayViewModel: ProgressViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(ProgressViewModel::class.java)
    }

    private val endCardViewModel: AdViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(AdViewModel::class.java)
    }

    private val trackChangeViewModel: ErrorViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(ErrorViewModel::class.java)
    }

    /**
     * These two get their instances from supplier objects passed to lazy, which receive this
     * activity.
     */
    private val peacockViewModel: PlayerMessageViewModel by lazy(PrimaryViewModelSupplier(this))

    private val playerStateViewModel: EndCardViewModel by lazy(SecondaryViewModelSupplier(this))

    private val contentViewModel: PlaylistViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(PlaylistViewModel::class.java)
    }

    private val analyticsViewModel: SubtitlesViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(SubtitlesViewModel::class.java)
    }

    private val adViewModel: GalteLixViewModel by lazy {
        ViewModelProviders.of(this, getVodComponent(this).viewModelFactory).get(GalteLixViewModel::class.java)
    }

    /**
     * Built on first use from the end-card, player and nav view models, which are created at that
     * point if still unused.
     */
    private val feature: EndCardSupport by lazy {
        createVodComponent(
            this,
            playerStateViewModel,
            playerViewModel,
            sessionViewModel)
    }

    /**
     * Reads binding, so it is only valid after onCreate has set the content view.
     */
    override val childViews: List<View>
        get() {
            return listOf(
                binding.endCardContainer,
                binding.trackChangeContainer,
                binding.linkproviderSuccessOverlay,
                binding.peacockContainer)
        }

    /**
     * Resolves both dependency sets on first access and builds the component from them.
     */
    val component: VodPlayerComponent by lazy {
        val dependencies = resolveFeatureDependencies().getDependencies(VodPlayerDependencies::class.java)
        val galteLixDependencies =
            resolveFeatureDependencies().getDependencies(GalteLixDependencies::class.java)
        DaggerVodPlayerComponent.builder().setPlayerDependencies(dependencies).setEvtedexDependencies(galteLixDependencies)
            .build()
    }

    override fun onBackPressed() {
        // A press that closes an open end card is consumed and never reaches the base class.
        if (feature.closeEndCardIfNeeded()) return

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate so the measured time includes the base class setup.
        PerformanceTimer.start("videoStartTime since VideoPlayerActivity onCreate")
        super.onCreate(savedInstanceState)
        LogShortcuts.debug(TAG, "[onCreate] savedInstanceState: %s", savedInstanceState)
        // When this returns false, onCreate stops before vodInput and binding are assigned.
        if (!InitializationState.restartIfUninitialized(this)) return
        // If neither the bundle nor the intent holds an input, creation fails with
        // IllegalStateException.
        vodInput = savedInstanceState?.getParcelable(VOD_INPUT)
                ?: intent?.getParcelableExtra<VodInputDetails>(VOD_INPUT) ?: throw IllegalStateException("playerInput must not be null")

        binding = DataBindingUtil.setContentView(this, ResourceIds.vod_tv_activity_video_player)
        binding.let {
            // The lifecycle owner lets LiveData in the bound models update the layout while the
            // activity is active.
            it.lifecycleOwner = this
            it.cardModel = mainViewModel
            it.playbackModel = controlsViewModel
            it.themeModel = playerViewModel
            it.viewStateModel = overlayViewModel
            it.controlsModel = endCardViewModel
            it.configModel = trackChangeViewModel
            it.settingsModel = peacockViewModel
        }

        // Observers use this activity as lifecycle owner, so they get values only while it is
        // started and are removed on destroy.
        observePlayerEvents()
        observeSessionState()
        observeFinish()
        observeContentState()

        // After recreation the fragment manager restores the existing fragment, so the fragment is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ConsentViewIds.videoViewContainer, VodTVContentFragment.newInstance(vodInput))
                    .commit()
        }
        // The feature receives the same bundle, which may be null on a fresh start.
        feature.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        playerViewModel.onViewStart()
    }

    override fun onResume() {
        super.onResume()
        // Uses the same guard as onCreate, so the player model is not told of a resume when
        // initialization is missing.
        if (!InitializationState.restartIfUninitialized(this)) return
        playerViewModel.onViewResume()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Runs after fragments resume, so the content fragment can reload; if the container holds
        // another fragment type the cast gives null and only the layout cross-fade runs.
        if (needsContentReload) {
            needsContentReload = false
            (supportFragmentManager.findFragmentById(ConsentViewIds.videoViewContainer) as? VodTVContentFragment)
                    ?.reloadContent()
            applyContainerLayout()
        }
    }

    override fun onPause() {
        super.onPause()
        // Passes whether the activity is finishing, and any pause ad is dismissed with false here,
        // unlike the true used on a key press.
        playerViewModel.onPause(isFinishing)

        if (controlsViewModel.hasPauseAdText()) {
            controlsViewModel.dismissPauseAd(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Passes whether the stop comes from a configuration change such as rotation.
        playerViewModel.onStop(isChangingConfigurations)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) feature.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the input under the same key that onCreate reads first.
        outState.putParcelable(VOD_INPUT, vodInput)
        feature.onSaveInstanceState(outState)
    }

    /**
     * Lets the track changer view model handle the key first. Otherwise a visible pause ad
     * is dismissed, back disposes the content when allowed, and the key goes to the
     * controls view model and then to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val playerAction = keyCode.toPlayerAction()

        LogShortcuts.debug(TAG, "[onKeyDown] keyCode: %s", keyCode)

        // TRUE_SUPER hands the key to the base class and TRUE_SELF consumes it; any other result
        // falls through to the steps below.
        return when (adViewModel.handleBackPress(playerAction)) {
            GalteLixViewModel.BackResult.TRUE_SUPER -> {
                super.onKeyDown(keyCode, event)
            }
            GalteLixViewModel.BackResult.TRUE_SELF -> {
                true
            }
            else -> {
                // A visible pause ad consumes any key, not only back.
                if (controlsViewModel.hasPauseAdText()) {
                    controlsViewModel.dismissPauseAd(true)
                    return true
                }

                val customConsumed = if (playerAction == RemoteKey.BACK) {
                    // An end-card value of null counts as not visible, so for example BACK with no
                    // end-card value yet and a non-record input disposes the content before the
                    // controls see the key.
                    if (sessionViewModel.endCardVisible.value != true
                        && vodInput !is VodInputRecord) {
                        // dispose the content
                        playerViewModel.onDestroy()
                    }
                    // The base class gets the key only when the controls model returns false.
                    controlsViewModel.onKeyDown(playerAction) || super.onKeyDown(keyCode, event)
                } else {
                    controlsViewModel.onKeyDown(playerAction) || super.onKeyDown(keyCode, event)
                }

                customConsumed
            }
        }
    }

    override fun onPlayerBackgroundBlack() {
        mainViewModel.onPlayerBackgroundBlack()
    }

    private fun observeFinish() {
        // Every end-card event closes the activity.
        controlsViewModel.endCardEvents.observe(this, Observer {
            onFinishRequested(it)
        })
    }

    private fun onFinishRequested(unit: Unit) {
        finish()
    }

    private fun observeSessionState() {
        sessionViewModel.endCardVisible.observe(this, Observer {
            applySessionState(it)
        })
    }

    private fun applySessionState(state: Boolean) {
        // Mirrors end-card visibility into the controls model each time it changes.
        controlsViewModel.setEndCardOpen(state)
    }

    private fun observeContentState() {
        playerViewModel.canceled.observe(this, Observer {
            handleContentState(it)
        })
    }

    /**
     * For example canceled true, loading false, end-card point reached and a VodInputRecord input
     * keeps the player open, while the same state with another input type finishes it; a false
     * value never finishes.
     */
    private fun handleContentState(state: Boolean) {
        // ignore while content is loading
        if (contentViewModel.loading.value == true) {
            return
        }

        // ignore when the end card point is reached and the input is a record
        if (playerViewModel.endCardPointReached.value == true &&
                vodInput is VodInputRecord) {
            return
        }
        if (state) {
            finish()
        }

    }

    private fun observePlayerEvents() {
        adViewModel.state.observe(this, Observer {
            handlePlayerEvent(it)
        })
    }

    private fun handlePlayerEvent(event: TrackChangeState) {
        // Idle closes the panel in both the subtitles and controls models, DoneTrackChange also
        // applies the chosen caption setting to the player, and Initial does nothing.
        when (event) {
            is TrackChangeState.Idle -> {
                analyticsViewModel.onEvtedexClose()
                controlsViewModel.onEvtedexClose()
            }
            is TrackChangeState.DoneTrackChange -> {
                controlsViewModel.onEvtedexDone(event.isEnabled)
                playerViewModel.setClosedCaptioningEnabled(event.isEnabled)
            }
            is TrackChangeState.Dismissed -> {
                controlsViewModel.onEvtedexOpen()
            }
            TrackChangeState.Initial -> Unit
        }
    }

    private fun applyContainerLayout() {
        // requireViewById throws if the frame is missing from the layout.
        val videoViewLayout = requireViewById<View>(ConsentViewIds.video_player_parent_frame_layout)
        crossFadeForFirstLoad(
            videoViewLayout, binding.linkproviderSuccessOverlay)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogShortcuts.debug(TAG, "[onActivityResult] #userInfo; requestCode: %s, resultCode: %s", requestCode, resultCode)

        // some results close the player, others mark the content for reload
        if (requestCode == 10 ||
                requestCode == 30 ||
                requestCode == 1500) {
            when (resultCode) {
                RESULT_CANCELED -> Unit
                20 -> {
                    needsContentReload = true
                    return
                }
                40 -> Unit
                60,
                100 -> {
                    needsContentReload = true
                    return
                }
                1499 -> Unit
                1501,
                1502 -> {
                    needsContentReload = true
                    return
                }
                else -> return
            }
            finish()
        }
    }

    companion object {
        private const val TAG = "Vod-PlayerTvActivity"
        private const val VOD_INPUT = "com.cylara.app.feature.vodplayer.tv.extra.INPUT"

        /**
         * Puts the input under the key that onCreate reads when there is no saved state.
         */
        fun newIntent(context: Context, input: VodInputDetails): Intent {
            return Intent(context, VodPlayerTVFeatureActivity::class.java).apply {
                putExtra(VOD_INPUT, input)
                LogShortcuts.verbose(TAG, "/newIntent/ input: %s", input)
            }
        }
    }

}
