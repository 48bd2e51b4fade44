/*
 * Shows the onboarding success screen and moves on to home by itself after a delay. When the view
 * is created, it writes this screen's start and end colors into the view model. It then schedules
 * a keyed "timer" action on its own DelayedActionManager, and that action goes home through the
 * router. onDestroyView cancels the action by the same key, so leaving the screen before the
 * action fires stops the move.
 */
package com.cylara.commonui.components.ui.onboarding.view

import android.os.Bundle
import android.view.View
import app.device3.VideoStateCallback
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.router.OnboardingRouter
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.binding5.BaseOnboardingBinding
import app.delayed.DelayedActionManager
import logging.Log
import app.resources3.ColorIds
import resourceids.LayoutIds

class OnboardingSuccessFragment :
    BaseBindingFragment<BaseOnboardingBinding, OnboardingViewModel>(),
    VideoStateCallback {

    /**
     * One manager per fragment instance; schedule and cancel must both use the "timer" key to
     * refer to the same pending move.
     */
    private val delayTimer = DelayedActionManager()

    override fun getLayoutRes() = LayoutIds.onboarding_success_fragment

    override fun setUpViews() {
    }

    fun isNavigationEnabled(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<OnboardingViewModel> {
        return OnboardingViewModel::class.java
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun onStateChanged() {
    }

    override fun onDestroyView() {
        Log.debug(TAG, "[onDestroyView] #onboarding; no args")
        // The pending move is cancelled by its key before the base class tears the view down.
        delayTimer.cancel("timer")
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.params.trackPageLoad("Onboarding Success")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.debug(TAG, "[onViewCreated] #onboarding; savedInstanceState: %s", savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        viewModel.getNextButtonVisible().value = resources.getColor(ColorIds.identity_success_start)
        viewModel.getSkipButtonVisible().value = resources.getColor(ColorIds.identity_success_end)
        // Runs on every view creation; onDestroyView cancels the move, so a recreated view
        // schedules it again.
        launchHomeFragment()
    }

    private fun launchHomeFragment() {
        Log.debug(TAG, "[launchHomeFragment] #onboarding; no args")
        // Goes home once the "timer" action fires
        delayTimer.schedule("timer", 2000) {
            (viewModel?.router as OnboardingRouter?)?.navigateToHome()
        }
    }

    companion object {
        private const val TAG = "OnboardSuccessFragment"
    }
}
