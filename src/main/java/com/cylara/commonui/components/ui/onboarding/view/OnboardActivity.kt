package com.cylara.commonui.components.ui.onboarding.view

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding5.OnboardingProgressBinding
import com.google.gson.JsonArray
import com.cylara.commonui.components.base.activity.BaseBindingActivity
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.config5.AnimationHelper
import app.device3.AppLaunchPrefs
import app.device3.VideoStateCallback
import app.device3.WindowUtils
import app.auth.guard.InitializationState
import app.logging.Log2
import app.core.manager.LaunchDarklyManager2
import app.resources3.ResourceIds2
import strings.StringUtils

class OnboardActivity :
    BaseBindingActivity<OnboardingProgressBinding, OnboardingViewModel>() {
    /**
     * Provides the layout resource ID for the onboarding activity.
     *
     * @return The layout resource ID `activity_onboarding`.
     */
    override fun getLayoutId(): Int =
        ResourceIds2.activity_onboarding

    /**
     * Returns the ViewModel class for the onboarding flow.
     *
     * @return The ViewModel class associated with this activity.
     */
    override fun getViewModelClass(): Class<OnboardingViewModel> =
        OnboardingViewModel::class.java

    override fun onViewModelReady() {
    }


    /**
     * Handles results returned to the onboarding flow and forwards them to the ViewModel.
     *
     * @param requestCode An integer that identifies the request. This is the code originally sent to start another activity.
     * @param resultCode An integer that represents the result returned by the activity.
     * @param data An Intent that contains the information returned by the invoked activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log2.debug(
            "OnboardActivity",
            "[onActivityResult] #onboarding; requestCode: %s, resultCode: %s, data: %s",
            requestCode, resultCode, data
        )
        super.onActivityResult(requestCode, resultCode, data)
        // Request 80 with result 20 marks a finished identity step; other results are ignored.
        if (requestCode == 80) {
            if (resultCode == 20) {
                viewModel.handleIdentityResult()
            }
        }

        // For request 10, results 20 and 100 both count as a completed MVPD step, while 1499
        // advances the flow and then records a skip.
        if (requestCode == 10) {
            when (resultCode) {
                20, 100 -> viewModel.handleMvpdResult()
                1499 ->{
                    // The next screen is inflated before the skip is recorded, so the skip applies
                    // after the page change.
                    viewModel.inflateNextScreen()
                    viewModel.onSkipClick()
                }
            }
        }

    }

    /**
     * Hides the system UI to enable a fullscreen experience.
     * Uses [WindowUtils.setLayoutFullscreen] to configure the activity layout appropriately.
     */
    private fun hideSystemBars() {
        WindowUtils.setLayoutFullscreen(this)
    }


    /**
     * Handles the back button press and prevents it if any fragment handles the event.
     *
     *
     * This method iterates through the currently added fragments in the activity and checks if any of them
     * implement VideoStateCallback. Each such fragment is notified; if one of them is not ready,
     * the default back button action is prevented. Otherwise the superclass implementation is used.
     */
    override fun onBackPressed() {
        // Fragments get the first chance at back; the activity's own back action only runs if none
        // of them blocks it.
        if (isBackHandledByFragment) {
            return
        }

        super.onBackPressed()
    }
    /**
     * Determines if the back button press should be prevented by checking if any fragment handles the event.
     *
     * @return true if the event should be prevented, false otherwise.
     */
    private val isBackHandledByFragment: Boolean
        get() {
            // Every VideoStateCallback fragment gets onStateChanged, even those after a blocking
            // one are not reached, since the loop returns at the first fragment that is not ready.
            val fragments: List<Fragment?> = getSupportFragmentManager().getFragments()
            for (fragment in fragments) {
                if (fragment is VideoStateCallback) {
                    val stateCallback: VideoStateCallback = fragment as VideoStateCallback
                    stateCallback.onStateChanged()
                    if (!stateCallback.isReady()) {
                        // Prevent back press and delegate handling to the fragment.
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Initializes the onboarding activity and configures the onboarding order based on the launch source.
     *
     * @param savedInstanceState A Bundle containing the activity's previous state, if any exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the app is not initialised the activity restarts and stops here, so no order or
        // analytics are set.
        if (!InitializationState.restartIfUninitialized(this)) {
            return
        }
        val deepLink: String? = intent?.getStringExtra("deeplink")
        Log2.debug("OnboardActivity", "[onCreate] #onboarding; deepLink: %s", deepLink)
        // The "content-preference" deep link shows only the personalization step, e.g. order
        // ["personalization"], instead of the remotely configured order.
        if (StringUtils.equals(deepLink, "content-preference")
        ) {
            viewModel.getDeepLinkFlag().set(true)
            trackOpenType(AppLaunchPrefs.DEEP_LINK_LABEL)
            setOnboardingOrder(this.buildPersonalizationOrder())
        } else {
            trackOpenType(AppLaunchPrefs.LAUNCH_LABEL)
            Log2.debug("OnboardActivity", "[onCreate] #onboarding; set LD onBoardingOrder")
            setOnboardingOrder(LaunchDarklyManager2.onboardingOrder)
        }
        // Order must be set before onActivityCreated so the ViewModel starts with the chosen
        // sequence.
        viewModel?.onActivityCreated()
        // Observation is bound to this activity's lifecycle, so updates stop once it is destroyed.
        observeProgress()
    }

    private fun observeProgress() {
        viewModel.getProgressValue().observe(
            this, Observer { progressValue: Int? ->
                updateProgressBar(
                    this,
                    progressValue
                )
            }
        )
    }

    /**
     * Configures and initializes the post-activity creation setup.
     * This method ensures that the device's UI is set to fullscreen after view creation.
     *
     * @param savedInstanceState A Bundle containing the activity's previous state.
     * @param persistentState    A PersistableBundle containing the activity's persistent state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        // Fullscreen is applied after creation so the layout is already attached to the window.
        hideSystemBars()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        hideSystemBars()
    }


    /**
     * Configures the onboarding order based on the provided JSON array.
     * Passes the order to the ViewModel, if there is one.
     *
     * @param onboardingOrder A JSON array representing the onboarding order, or null if no order is specified.
     */
    private fun setOnboardingOrder(onboardingOrder: JsonArray?) {
        Log2.debug(
            "OnboardActivity",
            "[setOnboardingOrder] #onboarding; onboardingOrder: %s",
            onboardingOrder
        )
        viewModel?.setOnboardingOrder(onboardingOrder ?: JsonArray())
    }

    /**
     * Builds a JSON array specifically for the personalization flow.
     * Creates an array containing only the personalization step for deep link onboarding.
     *
     * @return A JSON array with only the "personalization" step.
     */
    private fun buildPersonalizationOrder(): JsonArray {
        val order: JsonArray = JsonArray()
        order.add("personalization")
        return order
    }


    /**
     * Tracks the type of app launch for analytics.
     * Sets the opening app type using the provided label.
     *
     * @param openTypeLabel A label indicating how the app was opened (e.g., deep link, regular launch).
     */
    private fun trackOpenType(openTypeLabel: String) {
        AnalyticsTracker.setOpenAppType(openTypeLabel)
    }

    companion object {
        /**
         * Updates the progress bar with smooth animation when the progress value changes.
         * Shows the progress bar if it is currently hidden before animating the update.
         *
         * @param activity      The activity containing the progress bar UI element.
         * @param progressValue The target progress value to animate towards.
         */
        private fun updateProgressBar(activity: OnboardActivity, progressValue: Int?) {
            // A null visibility value is not treated as hidden; only an explicit false shows the
            // bar.
            if (activity.viewModel.getProgressBarVisible().getValue() == false) {
                activity.viewModel.showProgressBar()
            }
            // Animates from the bar's current position to the new value, e.g. 100 to 200; a null
            // progress value throws here.
            AnimationHelper.animateProgress(
                activity.getBinding().progress,
                activity.getBinding().progress.getProgress(),
                progressValue!!
            )
        }
    }
}
