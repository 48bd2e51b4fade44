/*
 * Shows the favorites preferences step of onboarding, sharing the activity-scoped
 * OnboardingViewModel. On view creation it loads favorites, logs the page load, sets the favorite
 * colors and adds 100 to the shared progress value, which OnboardActivity observes to animate its
 * progress bar. A back press subtracts the same 100. onResume hooks a MotionLayout listener on the
 * root view that maps transition progress to the view model's progress fraction. Because isReady
 * is true, back presses go on to the default action after onStateChanged.
 */
package com.cylara.commonui.components.ui.onboarding.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.binding5.OnboardingFavoritesFragmentBinding
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.device3.VideoStateCallback
import app.logging.Log2
import app.resources3.ColorIds
import app.resources3.ResourceIds2

class OnboardingFavoritesFragment :
    BaseBindingFragment<OnboardingFavoritesFragmentBinding, OnboardingViewModel>(),
    VideoStateCallback {
    override fun getLayoutRes(): Int = ResourceIds2.onboarding_favorites_fragment

    override fun getViewModelClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java

    override fun isViewModelScopedToActivity(): Boolean = true

    /**
     * Guards the +100 in onViewCreated. It is set on the first add and never cleared, so it stays
     * true for the life of this fragment instance.
     */
    private var progressAdded = false

    private fun attachTransitionListener() {
        // The listener goes on the root view, which this binding exposes as a MotionLayout.
        val motionLayout: MotionLayout? = binding.root
        if (motionLayout != null) {
            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
                }

                override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                    // The fraction is inverted: progress 0.4 sets it to 0.6.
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

    override fun isReady(): Boolean = true

    override fun onStateChanged() {
        Log2.debug("OnboardingFavFragment", "[handleBackButtonPressed] #onboarding; no args")
        // Undoes the +100 from onViewCreated; for example, 200 becomes 100, and a null value stays
        // null. Because isReady is true, OnboardActivity then lets the default back action run.
        viewModel.getProgressValue().setValue(viewModel.getProgressValue().getValue()?.minus(100))
    }


    override fun onDestroyView() {
        Log2.debug("OnboardingFavFragment", "[onDestroyView] #onboarding; no args")
        super.onDestroyView()
    }

    override fun onResume() {
        Log2.debug("OnboardingFavFragment", "[onResume] #onboarding; no args")
        super.onResume()
        attachTransitionListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log2.debug(
            "OnboardingFavFragment",
            "[onViewCreated] #onboarding; savedInstanceState: %s", savedInstanceState
        )
        super.onViewCreated(view, savedInstanceState)
        // Loads on every view creation, unlike the categories screen, which loads once in
        // onCreate.
        viewModel?.loadFavoritesData()
        viewModel.getParams().trackPageLoad("Favorite Preferences")
        viewModel.getNextButtonVisible().setValue(getResources().getColor(ColorIds.favorite_start))
        viewModel.getSkipButtonVisible().setValue(getResources().getColor(ColorIds.favorite_end))
        // Advances progress by 100 only the first time the view is created, so recreating the view
        // without a back press does not add again.
        if (savedInstanceState == null && !progressAdded) {
            progressAdded = true
            // The step is taken from the current LiveData value: 100 becomes 200, and a null value
            // is written back as null.
            viewModel.getProgressValue().setValue(viewModel.getProgressValue().getValue()?.plus(100))
        }
    }
}
