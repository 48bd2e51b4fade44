package com.cylara.commonui.components.ui.onboarding.view

import android.os.Bundle
import android.view.View
import app.binding5.BackgroundImageBinding
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel
import app.delayed.DelayedAction
import app.delayed.DelayedActionManager
import app.device3.VideoStateCallback
import app.logging.Log2
import app.resources3.ResourceIds2

class OnboardingIdentitySuccessFragment :
    BaseBindingFragment<BackgroundImageBinding, OnboardingViewModel>(),
    VideoStateCallback {
    /**
     * One timer per fragment instance, scheduled under the key "timer".
     */
    private val advanceTimer: DelayedActionManager = DelayedActionManager()

    override fun getLayoutRes(): Int = ResourceIds2.identity_success_fragment

    /**
     * Retrieves the ViewModel class used by this fragment.
     *
     * @return The ViewModel class associated with the onboarding identity success screen.
     */
    override fun getViewModelClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java

    override fun isViewModelScopedToActivity(): Boolean = true

    override fun setUpViews() {
    }

    /**
     * Always false with an empty onStateChanged, so back does nothing on this screen until the
     * timer advances it.
     */
    override fun isReady(): Boolean = false

    override fun onStateChanged() {
    }

    /**
     * Called when the fragment's view is being destroyed.
     * Logs the event, cancels the advance timer (onViewCreated starts it again) and invokes the
     * superclass method.
     */
    override fun onDestroyView() {
        Log2.debug("OnbIdenSuccessFragment", "[onDestroyView] #onboarding; no args")
        advanceTimer.cancel("timer")
        super.onDestroyView()
    }

    override fun onStart() {
        Log2.debug("OnbIdenSuccessFragment", "[onStart] #onboarding; no args")
        super.onStart()
        viewModel.getParams().trackPageLoad("Identity Onboarding Success")
    }

    /**
     * Called when the view hierarchy is created for this fragment.
     * Starts the advance timer.
     *
     * @param view The root view inflated for this fragment.
     * @param savedInstanceState Previously saved state of the fragment, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log2.debug(
            "OnbIdenSuccessFragment",
            "[onViewCreated] #onboarding; savedInstanceState: %s", savedInstanceState
        )
        super.onViewCreated(view, savedInstanceState)
        startAdvanceTimer()
    }

    private fun startAdvanceTimer() {
        Log2.debug("OnbIdenSuccessFragment", "[inflateNextScreen] #onboarding; no args")
        val fragment: OnboardingIdentitySuccessFragment = this
        // After 4000 ms the flow moves to the next screen without user input.
        advanceTimer.schedule("timer", 4000) { delayedAction: DelayedAction?
            ->
            onAdvanceTimerFired(
                fragment,
                delayedAction
            )
        }
    }

    companion object {
        /**
         * The fragment is passed in explicitly; the call is skipped only if the ViewModel is null.
         */
        private fun onAdvanceTimerFired(fragment: OnboardingIdentitySuccessFragment, delayedAction: DelayedAction?) {
            fragment.viewModel?.inflateNextScreen()
        }
    }
}
