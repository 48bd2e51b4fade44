/*
 * Displays the provider-success screen of onboarding and reports a page load named "MVPD
 * Onboarding Success" on each start. It binds ThumbnailImageBinding to its layout and uses
 * OnboardingViewModel like the other onboarding screens. However, it sets no colors, plays no
 * animations and does not navigate, and onStateChanged is empty. The other lifecycle overrides
 * only log and then defer to the base fragment.
 */
package com.cylara.commonui.components.ui.onboarding.view

import android.os.Bundle
import app.device3.VideoStateCallback
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.binding5.ThumbnailImageBinding
import logging.Log
import resourceids.LayoutIds

class OnboardingMvpdSuccessFragment :
    BaseBindingFragment<ThumbnailImageBinding, OnboardingViewModel>(),
    VideoStateCallback {

    override fun getLayoutRes() = LayoutIds.mvpd_success_fragment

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

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.debug(TAG, "[onCreate] #onboarding; no args")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        Log.debug(TAG, "[onDestroy] #onboarding; no args")
        super.onDestroy()
    }

    override fun onPause() {
        Log.debug(TAG, "[onPause] #onboarding; no args")
        super.onPause()
    }

    override fun onResume() {
        Log.debug(TAG, "[onResume] #onboarding; no args")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to this screen is counted again.
        viewModel.params.trackPageLoad("MVPD Onboarding Success")
    }

    companion object {
        private const val TAG = "OnbMvpdSuccessFragment"
    }
}
