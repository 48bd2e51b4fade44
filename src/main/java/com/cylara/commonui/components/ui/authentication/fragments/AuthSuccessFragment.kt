/*
 * Shows the sign-up success screen, with focus on the start-watching button, inside the identity
 * flow's shared view model. newInstance packs two flags into the arguments, onCreate reads them
 * back, and onViewCreated passes them to the binding together with a loading flag taken from the
 * view model. When the second flag is set, a delayed entrance animation reveals an extra success
 * view. Each time the view is created, a "Sign Up" success event is sent to analytics.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.os.Bundle
import android.view.View
import com.cylara.commonui.AnimationIds
import com.cylara.commonui.LayoutResources
import com.cylara.commonui.databinding.AuthBinding3
import app.config5.AnimationHelper

class AuthSuccessFragment : IdentityFragment<AuthBinding3>() {
    /**
     * Both flags start false and are overwritten in onCreate, before the view exists.
     */
    private var tvProviderLinkingRecommended: Boolean = false
    private var showPeacockSuccess: Boolean = false
    override fun getLayoutId(): Int {
        return LayoutResources.auth_success_fragment
    }

    override fun getFocusView(): View {
        return binding.startWatchingButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads false when the arguments are missing, so a fragment built without newInstance() shows
        // the plain success view.
        tvProviderLinkingRecommended =
            arguments?.getBoolean(KEY_IS_TV_PROVIDER_LINKING_RECOMMENDED, false)
                ?: false
        showPeacockSuccess = arguments?.getBoolean(KEY_SHOW_PEACOCK_SUCCESS, false)
            ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The linking flag drives setShowPassword and the second flag drives setChecked; the
        // loading flag comes from the view model, not from the arguments.
        binding.setShowPassword(tvProviderLinkingRecommended)
        binding.setChecked(showPeacockSuccess)
        binding.setShowLoading(viewModel.canGoToPeacock())

        if (showPeacockSuccess) {
            // The block runs 300 ms later, and the view is made visible only after its entrance
            // animation has been started.
            binding.peacockSuccessView.postDelayed({
                AnimationHelper.startAnimation(
                    context, binding.peacockSuccessView, AnimationIds.peacock_success_entrance
                )
                binding.peacockSuccessView.setVisibility(View.VISIBLE)
            }, 300L)
        }

        // This runs on every view creation, so a recreated view sends the event again.
        viewModel.analytics.trackAuthSuccess("Sign Up")
    }

    companion object {
        private const val KEY_IS_TV_PROVIDER_LINKING_RECOMMENDED: String = "isTvProviderLinkingRecommended"
        private const val KEY_SHOW_PEACOCK_SUCCESS: String = "showPeacockSuccess"

        /**
         * Building the fragment here ensures both keys are present; a fragment built any other way
         * falls back to false for both flags.
         */
        @JvmStatic
        fun newInstance(
            isTvProviderLinkingRecommended: Boolean,
            showPeacockSuccess: Boolean,
        ): AuthSuccessFragment {
            val fragment = AuthSuccessFragment()
            val arguments = Bundle()
            arguments.putBoolean(KEY_IS_TV_PROVIDER_LINKING_RECOMMENDED, isTvProviderLinkingRecommended)
            arguments.putBoolean(KEY_SHOW_PEACOCK_SUCCESS, showPeacockSuccess)
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
