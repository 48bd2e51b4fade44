/*
 * Sign-up fragment with two modes, chosen by the validatePassword argument. In password mode the
 * header binding joins the views that are hidden and animated, focus can go to the password
 * container, the view model's auth errors and auth state are cleared on create, and EnvConfig's
 * password-variant header and body strings are used. The form views start invisible, and the
 * shared-element transition listener reveals them by playing an entrance animation on each and
 * then setting them visible. Any emission of the view model's stateLiveData opens an alert dialog.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.os.Bundle
import android.view.View
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import app.config5.AnimationHelper
import com.cylara.commonui.components.ui.authentication.view.AuthView
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel
import com.cylara.commonui.widgets.spannabletextview.PeacockAgreementSpannableTextView
import com.cylara.lib.android.ui.dialog.AlertDialogFragment
import app.config2.EnvConfig
import app.binding5.PeacockSignUpFragmentBinding
import androidx.core.view.isVisible
import app.resources3.AnimationIds
import resources.LayoutIds
import app.resources3.StringResources

/**
 * The layout's binding (PeacockSignUpFragmentBinding) names the header text forgotPasswordText, the body text
 * subtitleText, the logo backImage, the required-fields note errorText and the sign-up button
 * signInButton.
 */
class PeacockSignUpFragment : IdentityFragment<PeacockSignUpFragmentBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(validatePassword: Boolean) = PeacockSignUpFragment().also {
            val args = Bundle()
            args.putBoolean("validatePassword", validatePassword)
            it.arguments = args
        }
    }

    private var validatePassword: Boolean = false

    override fun getLayoutId(): Int = LayoutIds.peacock_sign_up_fragment

    fun getRequestCode(): Int = 345

    override fun getFocusView(): View {
        return with(binding) {
            // Focus goes to the password container only in password mode and only while that
            // container reports itself visible. In every other case the agreement checkbox gets
            // focus.
            if (validatePassword && headerBinding.passwordContainer.isVisible) headerBinding.passwordContainer
            else agreementCheckBox
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no arguments bundle, the elvis falls back to false, so the fragment behaves
        // as the plain sign-up form.
        validatePassword = arguments?.getBoolean("validatePassword") ?: false
        // A single 500 ms ChangeBounds serves as both the enter and the return shared-element
        // transition, so its listener runs whenever either transition runs.
        val transition = ChangeBounds()
        transition.duration = 500
        transition.addListener(createTransitionListener())

        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition

        // Form validation is reset on every create, while auth errors and auth state are cleared
        // only in password mode.
        viewModel.resetFormValidation()

        if (validatePassword) {
            viewModel.clearAuthErrors()
            viewModel.clearAndResetAuth()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views stay hidden until the shared element transition ends
        setViewsVisibility(View.INVISIBLE)
        bindFragmentState()
        observeSignUpFailure()
    }

    private fun setViewsVisibility(visibility: Int) = with(binding) {
        // The two branches differ only in headerBinding.root, which is touched only in password
        // mode. In plain mode the header keeps the GONE set in bindFragmentState.
        if (validatePassword) {
            setVisibilityOf(
                visibility,
                dividerView,
                backImage,
                forgotPasswordText,
                subtitleText,
                headerBinding.root,
                errorText,
                agreementCheckBox,
                agreementText,
                signUpLabel,
                signInButton,
            )
        } else {
            setVisibilityOf(
                visibility,
                dividerView,
                backImage,
                forgotPasswordText,
                subtitleText,
                errorText,
                agreementCheckBox,
                agreementText,
                signUpLabel,
                signInButton,
            )
        }
    }

    private fun bindFragmentState() = with(binding) {
        // This runs after setViewsVisibility(INVISIBLE) in onViewCreated, so in password mode the
        // header goes INVISIBLE, then GONE, and onTransitionEnd later sets it VISIBLE. In plain
        // mode nothing reverses this GONE.
        headerBinding.root.visibility = View.GONE
        if (activity is AuthView) {
            setAuthView(activity as AuthView)
        }
        // The agreement text is wired only when the activity implements the callback. The cast to
        // AuthViewModel throws ClassCastException if the view model is of another type.
        if (activity is PeacockAgreementSpannableTextView.PeacockAgreementCallback) {
            val agreementCallback =
                activity as PeacockAgreementSpannableTextView.PeacockAgreementCallback
            agreementText.setCallback(agreementCallback)
            (viewModel as AuthViewModel).observePeacockEnabled().observe(viewLifecycleOwner) { enabled ->
                agreementText.bindClickListener(enabled)
            }
        }

        // Header and body strings come from the EnvConfig singleton, taking the WithPassword pair
        // in password mode, and are passed to setPassword and setEmail.
        with(EnvConfig.getInstance()) {
            setPassword(if (validatePassword) {
                peacockSignUpHeaderWithPassword
            } else {
                peacockSignUpHeader
            })
            setEmail(if (validatePassword) {
                peacockSignUpBodyWithPassword
            } else {
                peacockSignUpBody
            })
        }
    }

    private fun createTransitionListener() = object : Transition.TransitionListener {
        override fun onTransitionPause(transition: Transition) {
            // no-op
        }

        override fun onTransitionResume(transition: Transition) {
            // no-op
        }

        override fun onTransitionStart(transition: Transition) {
            // no-op
        }

        // Entrance animations start in the same call, just before the views are set VISIBLE, so
        // each view appears while already animating.
        override fun onTransitionEnd(transition: Transition) = with(binding) {
            if (validatePassword) {
                animateViews(
                    dividerView,
                    backImage,
                    forgotPasswordText,
                    subtitleText,
                    headerBinding.root,
                    errorText,
                    agreementCheckBox,
                    agreementText,
                    signUpLabel,
                    signInButton,
                )
            } else {
                animateViews(
                    dividerView,
                    backImage,
                    forgotPasswordText,
                    subtitleText,
                    errorText,
                    agreementCheckBox,
                    agreementText,
                    signUpLabel,
                    signInButton,
                )
            }
            setViewsVisibility(View.VISIBLE)
        }

        override fun onTransitionCancel(transition: Transition) {
            // no-op
        }
    }

    private fun observeSignUpFailure() {
        (viewModel as AuthViewModel).stateLiveData.observe(viewLifecycleOwner) {
            with(AlertDialogFragment.Builder(requireContext())) {
                setMessage(StringResources.identity_peacock_sign_up_error)
                setCancelable(true)
                setTextPositive(StringResources.identity_peacock_sign_up_close)
                show(1, this@PeacockSignUpFragment)
            }
        }
    }

    private fun animateViews(vararg views: View) = views.forEach { view ->
        AnimationHelper.startAnimation(context, view, AnimationIds.peacock_form_entrance)
    }

    private fun setVisibilityOf(visibility: Int, vararg views: View) = views.forEach { view ->
        view.visibility = visibility
    }

}
