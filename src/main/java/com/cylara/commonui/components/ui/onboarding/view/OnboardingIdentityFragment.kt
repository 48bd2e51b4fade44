package com.cylara.commonui.components.ui.onboarding.view

import android.os.Bundle
import android.view.View
import app.binding5.BaseOnboardingBinding
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.router.OnboardingRouter
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.config5.AnimationHelper
import app.device3.VideoStateCallback
import app.logging.Log2
import app.resources3.AnimationIds
import app.resources3.ColorIds
import app.resources3.ResourceIds2

class OnboardingIdentityFragment :
    BaseBindingFragment<BaseOnboardingBinding, OnboardingViewModel>(),
    VideoStateCallback {
    /**
     * Kept on the fragment instance, so returning with a recreated view does not replay the
     * animation.
     */
    private var hasAnimated: Boolean = false

    /**
     * Provides the XML layout resource for the onboarding identity fragment.
     *
     * @return The layout resource ID for the fragment's UI.
     */
    override fun getLayoutRes(): Int = ResourceIds2.onboarding_identity_fragment

    /**
     * Returns the ViewModel class used for managing onboarding identity-related logic.
     *
     * @return The ViewModel class for the onboarding identity screen.
     */
    override fun getViewModelClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java

    override fun isViewModelScopedToActivity(): Boolean = true

    override fun setUpViews() {
    }

    /**
     * Always false, so back is intercepted and routed through onStateChanged instead of leaving
     * the activity.
     */
    override fun isReady(): Boolean = false

    /**
     * Handles the back button press by navigating back and hiding the progress bar in the ViewModel.
     */
    override fun onStateChanged() {
        Log2.debug("OnboardingIdentFragment", "[handleBackButtonPressed] #onboarding; no args")
        (viewModel?.router as OnboardingRouter?)?.navigateBack()
        viewModel?.hideProgressBar()
    }


    /**
     * Called when the view hierarchy associated with this fragment is being removed.
     * This method logs the destruction of the view for debugging purposes.
     */
    override fun onDestroyView() {
        Log2.debug("OnboardingIdentFragment", "[onDestroyView] #onboarding; no args")
        super.onDestroyView()
    }

    override fun onStart() {
        Log2.debug("OnboardingIdentFragment", "[onStart] #onboarding; no args")
        super.onStart()
        // Tracked in onStart, so the page load is recorded again each time the screen becomes
        // visible.
        viewModel.getParams().trackPageLoad("Identity Fork")
    }

    /**
     * Sets up the view once it has been created. This method sets the gradient colors
     * and runs the entrance animations.
     *
     * @param view              The root view of the fragment.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log2.debug(
            "OnboardingIdentFragment",
            "[onViewCreated] #onboarding; savedInstanceState: %s", savedInstanceState
        )
        super.onViewCreated(view, savedInstanceState)
        viewModel.getNextButtonVisible().setValue(getResources().getColor(ColorIds.identity_gradient_start))
        viewModel.getSkipButtonVisible().setValue(getResources().getColor(ColorIds.identity_gradient_end))
        animateEntrance()
    }

    /**
     * Animates the title, body text and primary button into view.
     * The animation is executed only once.
     */
    private fun animateEntrance() {
        // The flag is set after the three animations start, so each view animates in at most once
        // per instance.
        if (!hasAnimated) {
            AnimationHelper.startAnimation(context, binding.textView, AnimationIds.bottum_up)
            AnimationHelper.startAnimation(context, binding.featureContainer, AnimationIds.bottom_up2)
            AnimationHelper.startAnimation(context, binding.buttonContainer, AnimationIds.bottom_up_button)

            hasAnimated = true
        }
    }
}
