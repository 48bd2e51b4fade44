/*
 * Shows the TV provider question screen of onboarding and turns the viewer's Yes or No into a
 * stored answer and a route onward. When the view is created, it writes this screen's start and
 * end colors into the view model and runs one-time entrance animations. On resume, it loads the
 * intro animation and subscribes to two click streams, and onPause clears them. A click records
 * the choice, plays the outro animation and moves on only when that animation ends: Yes goes to
 * the identity success route, No goes to the view model's next-screen and skip handling.
 */
package com.cylara.commonui.components.ui.onboarding.view

import android.animation.Animator
import android.os.Bundle
import android.view.View
import app.config5.AnimationHelper
import app.device3.VideoStateCallback
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.router.OnboardingRouter
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.binding5.OnboardingMvpdFragmentBinding
import logging.Log
import app.resources3.AnimationIds
import app.resources3.ColorIds
import resourceids.LayoutIds

class OnboardingMvpdFragment :
    BaseBindingFragment<OnboardingMvpdFragmentBinding, OnboardingViewModel>(),
    VideoStateCallback {

    /**
     * Held on the fragment instance rather than the view, so once set it keeps
     * playEntranceAnimations from replaying when the view is destroyed and recreated for the same
     * instance.
     */
    private var animationPlayed = false

    override fun getLayoutRes() = LayoutIds.onboarding_mvpd_fragment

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

    /**
     * The router is cast to the nullable OnboardingRouter type, so a null view model or router
     * skips navigation, while a router of another type would throw ClassCastException. The
     * progress bar is hidden after the back move when a view model exists.
     */
    override fun onStateChanged() {
        Log.debug(TAG, "[handleBackButtonPressed] #onboarding; no args")
        (viewModel?.router as OnboardingRouter?)?.navigateBack()
        viewModel?.hideProgressBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.debug(TAG, "[onCreate] #onboarding; no args")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        Log.debug(TAG, "[onDestroyView] #onboarding; no args")
        super.onDestroyView()
    }

    override fun onPause() {
        Log.debug(TAG, "[onPause] #onboarding; #onboarding; no args")
        super.onPause()
        // Drops the click subscriptions made in onResume
        legacyTracker.clear()
    }

    override fun onResume() {
        Log.debug(TAG, "[onResume] #onboarding; no args")
        super.onResume()

        // Loads the intro asset on every resume, so coming back to the screen puts this view back
        // on the intro even after a click set the outro.
        binding.animationView.setAnimation("onboarding_mvpd_animation/Animations_MVPDfork-INTRO.json")

        // Pairs with legacyTracker.clear() in onPause; subscribing without that clear would stack
        // handlers and run each choice more than once per click.
        subscribeToButtonClick()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to the screen counts as another page load.
        viewModel.params.trackPageLoad("TV Provider Fork")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.debug(TAG, "[onViewCreated] #onboarding; savedInstanceState: %s", savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // Each view creation overwrites these two view-model values with this screen's start and
        // end colors; the welcome and success screens write their own pairs the same way.
        viewModel.getNextButtonVisible().value = resources.getColor(ColorIds.mvpd_start)
        viewModel.getSkipButtonVisible().value = resources.getColor(ColorIds.mvpd_end)
        playEntranceAnimations()
    }

    /**
     * Starts three resource animations on the body, title and footer in one pass, then sets the
     * flag; a later call on the same instance returns at once.
     */
    private fun playEntranceAnimations() {
        if (animationPlayed) return
        AnimationHelper.startAnimation(
            context,
            binding.bodyView,
            AnimationIds.bottum_up
        )
        AnimationHelper.startAnimation(
            context,
            binding.titleView,
            AnimationIds.bottom_up2
        )
        AnimationHelper.startAnimation(
            context,
            binding.footerLayout,
            AnimationIds.bottom_up_button
        )
        animationPlayed = true
    }

    private fun subscribeToButtonClick() {
        // Yes path: the answer is recorded before the outro starts, so it is stored and tracked
        // even if the animation never reaches its end; navigation waits for onAnimationEnd.
        legacyTracker.add(viewModel.getCategoryClickTargets().subscribe {
            Log.debug(TAG, "[onYesClick] #onboarding; no args")
            onChoice("Yes")
            // Outro animation; the listener navigates once it ends
            binding.animationView.setAnimation("onboarding_mvpd_animation/Animations_MVPDfork-OUTRO.json")
            // Registered before playAnimation so the start and end of this playback reach the
            // callbacks.
            binding.animationView.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        Log.verbose(
                            TAG,
                            "[onYesClick] #onboarding; animation start"
                        )
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        Log.verbose(
                            TAG,
                            "[onYesClick] #onboarding; animation end"
                        )
                        // All listeners are removed before routing, so a later playback on this
                        // view cannot run this navigation a second time.
                        binding.animationView.removeAllAnimatorListeners()
                        (viewModel?.router as OnboardingRouter?)?.navigateToIdentitySuccess()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        Log.verbose(
                            TAG,
                            "[onYesClick] #onboarding; animation cancel"
                        )
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        Log.verbose(
                            TAG,
                            "[onYesClick] #onboarding; animation repeat"
                        )
                    }
                }
            )
            binding.animationView.playAnimation()
        })
        // No path: same flow as Yes, but once the outro ends it calls the view model's
        // inflateNextScreen and then onSkipClick, in that order, instead of a router route.
        legacyTracker.add(viewModel.getFavoriteClickTargets().subscribe {
            Log.debug(TAG, "[onNoClick] #onboarding; no args")
            onChoice("No")
            // Outro animation; the listener moves on once it ends
            binding.animationView.setAnimation("onboarding_mvpd_animation/Animations_MVPDfork-OUTRO.json")
            binding.animationView.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        Log.verbose(
                            TAG,
                            "[onNoClick] #onboarding; animation start"
                        )
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        Log.verbose(TAG, "[onNoClick] #onboarding; animation end")
                        binding.animationView.removeAllAnimatorListeners()
                        viewModel?.inflateNextScreen()
                        viewModel?.onSkipClick()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        Log.verbose(
                            TAG,
                            "[onNoClick] #onboarding; animation cancel"
                        )
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        Log.verbose(
                            TAG,
                            "[onNoClick] #onboarding; animation repeat"
                        )
                    }
                }
            )
            binding.animationView.playAnimation()
        })

    }

    /**
     * Tracks, stores and then sets the subscription flag from one string; only the exact "Yes"
     * gives true, so onChoice("No") stores "No" and sets false.
     */
    private fun onChoice(choice: String) {
        viewModel.params.trackProviderAnswer(choice)
        viewModel.params.setProviderAnswer(choice)
        viewModel.setSubscribed(choice == "Yes")
    }

    companion object {
        private const val TAG = "OnboardingMvpdFragment"
    }
}
