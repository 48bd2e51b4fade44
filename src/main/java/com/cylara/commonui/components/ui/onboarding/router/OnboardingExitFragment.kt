package com.cylara.commonui.components.ui.onboarding.router

import android.os.Bundle
import android.view.View
import app.binding5.OnboardingExitFragmentBinding
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.device3.VideoStateCallback
import app.resources3.ColorIds
import app.resources3.ResourceIds2

class OnboardingExitFragment :
    BaseBindingFragment<OnboardingExitFragmentBinding, OnboardingViewModel>(),
    VideoStateCallback {
        /**
         * Provides the XML layout resource for the onboarding exit fragment.
         *
         * @return The layout resource ID for the fragment's UI.
         */
    override fun getLayoutRes(): Int = ResourceIds2.onboarding_exit_fragment

    /**
     * Returns the ViewModel class used by this fragment.
     *
     * @return The onboarding ViewModel class.
     */
    override fun getViewModelClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java

    /**
     * Binding the ViewModel lets the layout read the shared onboarding state directly.
     */
    override fun isViewModelScopedToActivity(): Boolean = true

    override fun setUpViews() {
    }

    override fun isReady(): Boolean = true


    /**
     * Shows the onboarding progress bar again when leaving this screen.
     */
    override fun onStateChanged() {
        // Runs from the activity's back handling; since isReady is always true here, the back
        // press then proceeds to the default action.
        viewModel?.showProgressBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colour values, not visibility flags, are pushed into these fields; the exit screen's
        // gradient ends are set here on every view creation.
        viewModel.getNextButtonVisible().setValue(getResources().getColor(ColorIds.identity_success_start))
        viewModel.getSkipButtonVisible().setValue(getResources().getColor(ColorIds.identity_success_end))
    }
}
