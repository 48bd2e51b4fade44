/*
 * Shows one page of an email sign-up form, or the second page when `secondPage` is true. In
 * onCreate it tells the `AuthViewModel` whether email is required and, on the first page only,
 * pushes stored user data into the fields. onViewCreated links the agreement texts to the host
 * activity when it implements `AgreementCallback`, then sets up the inputs and focus. It ends by
 * sending one tracking event, chosen from the two-page flag, the page and the all-mandatory flag.
 * Taps on the footer text go to the host's `onNext`.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.transition.ChangeBounds
import app.binding5.AuthSignUpWithEmailFrameBinding
import com.google.android.material.button.MaterialButton
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView
import view.setVisible
import resources.ResourceIds
import app.resources3.StringResources

/**
 * A null `secondPage` acts like false, because every check compares with `== true` or `!= true`.
 */
class SignUpWithEmailFragment(
    /**
     * If [secondPage] == true show second page fields
     * else first page fields
     */
    private val secondPage: Boolean? = null
) : IdentityFragment<AuthSignUpWithEmailFrameBinding>() {

    override fun getLayoutId(): Int =
        ResourceIds.auth_sign_up_with_email_frame

    override val successButton: MaterialButton
        get() = binding.actionButton

    /**
     * Focus goes to the name field on the second page and to the confirm field otherwise,
     * including when `secondPage` is null.
     */
    override fun getFocusView(): View =
        if (secondPage == true) binding.nameField.autoCompleteField
        else binding.confirmField.inputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One 600 ms bounds transition is built and the same instance is reused for the return
        // transition.
        sharedElementEnterTransition = ChangeBounds().apply { duration = 600 }
        sharedElementReturnTransition = sharedElementEnterTransition
        (viewModel as AuthViewModel).setEmailRequired(secondPage == true)
        // Only the first page, where `secondPage` is false or null, pushes user data into the
        // fields.
        if (secondPage != true) {
            (viewModel as AuthViewModel).pushUserDataToFields()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the host activity does not implement `AgreementCallback`, neither text gets a
        // callback and no observer is registered.
        if (activity is AgreementSpannableTextView.AgreementCallback) {
            with(activity as AgreementSpannableTextView.AgreementCallback) {
                binding.legalText.setCallback(this)
                binding.termsAgreement.setCallback(this)
            }
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            // Each emitted value rebinds the click listeners on both agreement texts.
            viewModel.observePeacockEnabled().observe(this.viewLifecycleOwner) {
                binding.termsAgreement.bindClickListener(it)
                binding.legalText.bindClickListener(it)
            }

        }

        // The second page swaps the link text and hides the button container.
        if (secondPage == true) {
            binding.linkText.setText(StringResources.identity_finish_up)
            binding.buttonContainer.setVisible(false)
        }

        setUpFirstInputAdapter()
        setUpSecondInputAdapter()
        setNumericInputType()
        setUpNextClickListener()

        // Focus is requested only after all the inputs have been set up.
        getFocusView().requestFocus()
        // Report which sign-up variant is being shown
        if ((viewModel as AuthViewModel).isTwoPage()) {
            // Each branch returns after sending its event, so at most one event goes out per view
            // creation. For example, a two-page flow with `secondPage` null and all fields
            // mandatory sends "Sign Up Email 2 Pages Start All Mandatory".
            if (secondPage != true && (viewModel as AuthViewModel).isSignUpEmailAllMandatory()) {
                trackEvent("Sign Up Email 2 Pages Start All Mandatory")
                return
            }

            if (secondPage != true && !(viewModel as AuthViewModel).isSignUpEmailAllMandatory()) {
                trackEvent("Sign Up Email 2 Pages Start All Optional")
                return
            }

            if (secondPage == true && (viewModel as AuthViewModel).isSignUpEmailAllMandatory()) {
                trackEvent("Sign Up Email 2 Pages Complete All Mandatory")
                return
            }

            if (secondPage == true && !(viewModel as AuthViewModel).isSignUpEmailAllMandatory()) {
                trackEvent("Sign Up Email 2 Pages Complete All Optional")
                return
            }
        } else {
            if ((!(viewModel as AuthViewModel).isTwoPage() && (viewModel as AuthViewModel).isSignUpEmailAllMandatory())) {
                trackEvent("Sign Up Email 1 Page All Mandatory")
                return
            }

            if (!(viewModel as AuthViewModel).isTwoPage() && !(viewModel as AuthViewModel).isSignUpEmailAllMandatory()) {
                trackEvent("Sign Up Email 1 Page All Optional")
                return
            }
        }
    }

    /**
     * `sendEvent` runs with the view model's `params` as its receiver.
     */
    private fun trackEvent(event: String) {
        viewModel.params.run {
            sendEvent(event)
        }
    }

    private fun setUpFirstInputAdapter() {
        val input = binding.emailField.autoCompleteField
        // If the fragment has no context, the adapter setup is skipped.
        context?.let { AdapterForSpinnerFactory.setUpFirst(it, input) }
    }

    private fun setUpSecondInputAdapter() {
        val input = binding.nameField.autoCompleteField
        context?.let { AdapterForSpinnerFactory.setUpSecond(it, input) }
    }

    private fun setUpNextClickListener() {
        // Taps on the footer text are forwarded to the host activity's `onNext`.
        binding.footerText.setOnClickListener { onNextClicked(it) }
    }

    private fun onNextClicked(view: View) {
        (activity as? SignUpWithEmailCallbacks)?.onNext()
    }

    private fun setNumericInputType() {
        // The footer field accepts numeric input only.
        binding.footerField.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    /**
     * Implemented by the host activity to receive `onNext` when the footer text is tapped.
     */
    interface SignUpWithEmailCallbacks {
        fun onNext()
    }

}
