/*
 * Hosts the home screen as Compose content inside a data-binding fragment and connects D-pad keys,
 * menu events and cloud readiness signals to the view model. When the view is created, it starts a
 * load and subscribes to auth and station readiness so it can reload when those arrive. It then
 * renders HomeScreen into the compose view. A callback on the view model's loading flag re-renders
 * that content while the fragment is visible; setUpViews registers it and onDestroyView removes
 * it. Key events come through the injected KeyDownPressedEvent and are marked handled only when
 * onKeyDown consumes them.
 */
package com.cylara.nbctvapp.ui.homeJpc.ui

import app.analytics.OmnitureManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.Observable
import androidx.tv.foundation.ExperimentalTvFoundationApi
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent
import com.nbcu.tve.bravotv.androidtv.R
import gardatix.coordinator.Coordinator
import app.databinding2.ComposeBinding
import app.core.manager.LaunchDarklyManager2
import app.gate.FeatureGate
import app.constraint.HomeScreen
import javax.inject.Inject
import app.logging.Log2
import app.dralerel.MenuEvent
import app.auth.guard.InitializationState
import theme.TvComposeTheme
import app.home.listeners.TvHomeViewModel

@ExperimentalTvFoundationApi
class HomeFragmentJpc :
        BaseBindingFragment<ComposeBinding, TvHomeViewModel>(),
        FeatureGate {

    companion object

    ////
    // DI
    //
    @Inject lateinit var keyDownEvent: KeyDownPressedEvent
    @Inject lateinit var eventHelper: Coordinator

    /**
     * Holds the callback added to viewModel.loading so onDestroyView can detach it; it is null
     * before setUpViews runs and after the view is destroyed.
     */
    private var loadingCallback: Observable.OnPropertyChangedCallback? = null

    ///////////////////////////
    //region Initialization
    override fun getLayoutRes() = R.layout.home_fragment_jpc

    @SuppressLint("CheckResult")
    override fun setUpViews() {
        observeOnDataLoaded()
    }

    override fun getViewModelClass() = TvHomeViewModel::class.java
    //endregion

    /**
     * This method will handle user interaction and implement focus changes
     */
    fun onKeyDown(keyCode: Int): Boolean {
        // Only two cases return true: DOWN while the compose view lacks focus, and UP while it has
        // focus. For example, DOWN pressed while the view is already focused falls through and
        // returns false, so the caller leaves that key unhandled.
        Log2.debug("TVHomeFragmentJPC", "onKeyDown: $keyCode / ${binding.composeView.hasFocus()}")
        // DOWN while the compose view is not focused moves focus into it
        if (binding.composeView.hasFocus().not() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            binding.composeView.requestFocus()
            // Setting the content again replaces whatever the compose view showed with a new
            // HomeScreen bound to the same view model.
            renderComposable()
            return true
        }

        // UP while the compose view is focused opens the menu
        if (binding.composeView.hasFocus() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            openMenu()
            return true
        }
        return false
    }

    ///////////////////////////
    // region Private functions

    private fun triggerInitialLoad() {
        viewModel.reload()
    }

    private fun observeOnDataLoaded() {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Loading changes that arrive while the fragment is hidden are ignored, so no
                // content is set on a view that is not shown.
                if (!this@HomeFragmentJpc.isVisible) {
                    Log2.trace("TVHomeFragmentJPC", "[observeOnDataLoaded.onPropertyChanged] fragment is Not visible: %s", this@HomeFragmentJpc)
                    return
                }
                // Only a change to true re-renders; a change to false does nothing here.
                if (viewModel.loading.get()) {
                    renderComposable()
                }
            }
        }
        loadingCallback = callback
        viewModel.loading.addOnPropertyChangedCallback(callback)
    }

    private fun renderComposable() {
        binding.composeView.setContent {
            TvComposeTheme {
                HomeScreen(
                    viewModel = viewModel,
                )
            }
        }
    }

    private fun openMenu() {
        viewModel.menuEvents.expandMenu()
    }

    private fun subscribeToCloudPathAuthReady() {
        val cloudPathManager = CloudPathManager.getInstance()
        // The observer is attached only while the manager is not ready; if it is already ready, no
        // subscription is made.
        if (!cloudPathManager.isReady2) {
            // The auth state is captured before subscribing, and a ready signal reloads only if
            // that state has changed since. For example, unauthenticated at subscribe time and
            // authenticated when true arrives causes a reload; the same state both times does not.
            val isAuthenticated = cloudPathManager.authManager.isAuthenticated
            cloudPathManager.readyLiveData.observe(viewLifecycleOwner) { isReady ->
                // reload the data if the auth state changed after subscribing
                val isAuthenticatedNow = cloudPathManager.authManager.isAuthenticated
                Log2.debug("TVHomeFragmentJPC", "[subscribeToCloudPathAuthReady] isReady: %s, isAuthenticated: %s, isAuthenticatedNow: %s", isReady, isAuthenticated, isAuthenticatedNow)
                if (isReady && isAuthenticated != isAuthenticatedNow) {
                    Log2.verbose("TVHomeFragmentJPC", "[subscribeToCloudPathAuthReady] trigger data loading")
                    viewModel.reload()
                }
            }
        }
    }

    private fun subscribeToCloudPathStationsReady() {
        // Skipped when station data is already saved; otherwise each true emission reloads the
        // view model.
        if (!CloudPathManager.getInstance().isStationDataSaved) {

            CloudPathManager.getInstance().stationsLoadedLiveData.observe(viewLifecycleOwner) { isCallSignReady ->
                Log2.debug("TVHomeFragmentJPC", "[subscribeToCloudPathStationsReady] isCallSignReady: %s", isCallSignReady)
                if (isCallSignReady) {
                    Log2.verbose("TVHomeFragmentJPC", "[subscribeToCloudPathStationsReady] trigger data loading")
                    viewModel.reload()
                }
            }
        }
    }

    private fun observeKeyDownEvents() {
        keyDownEvent.keyEvents.observe(viewLifecycleOwner) { input ->
            input ?: return@observe
            val result = onKeyDown(input)
            if (result) {
                // Marking happens only for consumed keys, so keys onKeyDown ignores stay unmarked.
                keyDownEvent.markHandled()
            }
        }
    }

    private fun subscribeToMenuEvents() {
        viewModel.menuEvents.menuEvents.observe(viewLifecycleOwner) { event ->
            Log2.debug("TVHomeFragmentJPC", "subscribeToMenuEvents: $event")
            if (event == MenuEvent.FOCUS_CONTENT) {
                binding.composeView.requestFocus()
            }
        }
    }

    private fun observeAuxiliaryData() {
        viewModel.playerState.observe(viewLifecycleOwner) {
            // do nothing
        }
    }
    // endregion

    ///////////////////////////
    //region Lifecycle
    override fun isAvailable() = true

    override fun onDestroyView() {
        // Detaching before super keeps viewModel.loading from calling renderComposable after this
        // view is gone.
        loadingCallback?.let { viewModel.loading.removeOnPropertyChangedCallback(it) }
        loadingCallback = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pausePreview()
    }

    override fun onResume() {
        super.onResume()
        // Until initialization completes, resuming neither reports the screen view nor reloads.
        if (!InitializationState.isInitialized) return
        val params: HomeAnalytics? = viewModel.getParams()
        params?.onScreenViewed()
        // This runs on every resume after initialization, in addition to triggerInitialLoad in
        // onViewCreated, so a first display can reload twice.
        viewModel.reload()
    }

    override fun onStart() {
        super.onStart()
        LaunchDarklyManager2.fetchAudienceIdsIfNeeded()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRetainInstance(true)
        OmnitureManager.trackFeatured()

        // The subscriptions below use viewLifecycleOwner, so they must run here, after the view
        // exists, and stop with it.
        triggerInitialLoad()
        subscribeToCloudPathAuthReady()
        subscribeToCloudPathStationsReady()
        observeKeyDownEvents()
        subscribeToMenuEvents()
        observeAuxiliaryData()

        renderComposable()
    }

    //endregion
}
