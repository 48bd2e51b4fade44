/*
 * Shows the first onboarding screen. It reports a "Welcome Screen" page load on each start, writes
 * the brand gradient colors into the view model when the view is created, and plays one-time
 * entrance animations. onStateChanged leads back through the router and hides the progress bar.
 * Unlike the provider screen, it subscribes to no clicks, so this class itself has no forward
 * navigation.
 */
package com.cylara.commonui.components.ui.onboarding.view

import android.os.Bundle
import android.view.View
import app.config5.AnimationHelper
import app.device3.VideoStateCallback
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.router.OnboardingRouter
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.binding5.OnboardingWelcomeFragmentBinding
import logging.Log
import app.resources3.AnimationIds
import app.resources3.ColorIds
import resourceids.LayoutIds

class OnboardingWelcomeFragment :
    BaseBindingFragment<OnboardingWelcomeFragmentBinding, OnboardingViewModel>(),
    VideoStateCallback {

    /**
     * Lives with the fragment instance, so a recreated view keeps the flag and skips the entrance
     * animations.
     */
    private var animationPlayed = false
    override fun getLayoutRes() = LayoutIds.onboarding_welcome_fragment

    override fun setUpViews() {}

    fun isNavigationEnabled(): Boolean = true

    override fun getViewModelClass() = OnboardingViewModel::class.java

    override fun isReady() = false

    /**
     * A null view model or router skips the back move, and a router of another type would throw
     * ClassCastException on the cast.
     */
    override fun onStateChanged() {
        Log.debug(TAG, "[handleBackButtonPressed] #onboarding; no args")
        (viewModel?.router as OnboardingRouter?)?.navigateBack()
        viewModel?.hideProgressBar()
    }

    override fun onDestroyView() {
        Log.debug(TAG, "[onDestroyView] #onboarding; no args")
        super.onDestroyView()
    }

    override fun onStart() {
        Log.debug(TAG, "[onStart] #onboarding; no args")
        super.onStart()
        viewModel.params.trackPageLoad("Welcome Screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.debug(TAG, "[onViewCreated] #onboarding; savedInstanceState: %s", savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // Overwrites the two view-model values with this screen's light and dark brand colors each
        // time the view is created.
        viewModel.getNextButtonVisible().value = resources.getColor(ColorIds.brandGradientLight)
        viewModel.getSkipButtonVisible().value = resources.getColor(ColorIds.brandGradientDark)
        playEntranceAnimations()
    }
    /**
     * Starts four animations on the logo, subtitle, title and button container in one pass. The
     * last three reuse the resource animations that the provider screen applies to its body, title
     * and footer.
     */
    private fun playEntranceAnimations() {
        if (animationPlayed) return

        AnimationHelper.startAnimation(
            context,
            binding.appLogo,
            AnimationIds.logo_scale_opacity
        )

        AnimationHelper.startAnimation(
            context,
            binding.subtitle,
            AnimationIds.bottum_up
        )

        AnimationHelper.startAnimation(
            context,
            binding.titleView,
            AnimationIds.bottom_up2
        )

        AnimationHelper.startAnimation(
            context,
            binding.buttonContainer,
            AnimationIds.bottom_up_button
        )

        animationPlayed = true
    }

    companion object {
        private const val TAG = "OnboardingWelcomeFragment"
    }
}
