/*
 * Shows the category preferences step of onboarding, sharing the activity-scoped
 * OnboardingViewModel with the other onboarding screens. onCreate starts the category load and
 * logs the page load. onViewCreated sets the category start and end colors and resets the progress
 * fraction to 1. onResume hooks a MotionLayout listener that keeps that fraction in step with the
 * transition. Because isReady is false, OnboardActivity calls onStateChanged on a back press and
 * then suppresses the default back action, so this screen's own navigateBack handles it.
 */
package com.cylara.commonui.components.ui.onboarding.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.binding5.OnboardingCategoriesFragmentBinding
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.router.OnboardingRouter
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.device3.VideoStateCallback
import app.logging.Log2
import app.resources3.ColorIds
import app.resources3.ResourceIds2

class OnboardingCategoriesFragment :
    BaseBindingFragment<OnboardingCategoriesFragmentBinding, OnboardingViewModel>(),
    VideoStateCallback {
    override fun getLayoutRes(): Int = ResourceIds2.onboarding_categories_fragment

    override fun getViewModelClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java

    override fun isViewModelScopedToActivity(): Boolean = true

    /**
     * Re-attached on every resume. setTransitionListener replaces any earlier listener rather than
     * adding one, so listeners do not stack. If the binding has no motionLayout, nothing is
     * attached.
     */
    private fun attachTransitionListener() {
        val motionLayout: MotionLayout? = binding.motionLayout
        if (motionLayout != null) {
            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
                }

                override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                    // The fraction runs opposite to the transition: progress 0 gives 1, 0.25 gives
                    // 0.75, and 1 gives 0.
                    viewModel.getProgressFraction().setValue(1 - progress)
                }

                override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                }

                override fun onTransitionTrigger(
                    layout: MotionLayout?, triggerId: Int, positive: Boolean,
                    progress: Float
                ) {
                }
            })
        }
    }

    override fun setUpViews() {
    }

    /**
     * Always false, so OnboardActivity's back check stops the default back action while this
     * fragment is added.
     */
    override fun isReady(): Boolean = false

    /**
     * Runs from OnboardActivity's back check. The router is cast to OnboardingRouter, and the call
     * is skipped if the view model or router is null.
     */
    override fun onStateChanged() {
        Log2.debug("OnboardingCatFragment", "[handleBackButtonPressed] #onboarding; no args")
        (viewModel?.router as OnboardingRouter?)?.navigateBack()
        viewModel?.hideProgressBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log2.debug("OnboardingCatFragment", "[onCreate] #onboarding; no args")
        super.onCreate(savedInstanceState)
        // Runs when the fragment is created rather than when its view is, so a recreated view on
        // the same instance does not load again.
        viewModel?.loadCategoriesData()
        viewModel.getParams().trackPageLoad("Category Preferences")
    }


    override fun onDestroyView() {
        Log2.debug("OnboardingCatFragment", "[onDestroyView] #onboarding; no args")
        super.onDestroyView()
    }

    override fun onResume() {
        Log2.debug("OnboardingCatFragment", "[onResume] #onboarding; no args")
        super.onResume()
        attachTransitionListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log2.debug(
            "OnboardingCatFragment",
            "[onViewCreated] #onboarding; savedInstanceState: %s", savedInstanceState
        )
        super.onViewCreated(view, savedInstanceState)
        viewModel?.addCategoriesDisposable()
        viewModel.getNextButtonVisible().setValue(getResources().getColor(ColorIds.category_start))
        viewModel.getSkipButtonVisible().setValue(getResources().getColor(ColorIds.category_end))

        // Starts the fraction at full before the listener attached in onResume begins lowering it.
        viewModel.getProgressFraction().setValue(1.0f)
    }
}
