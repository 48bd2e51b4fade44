/*
 * Shows a confirmation form for signing up with a Google or Apple account. onCreate reads the auth
 * action and email from the arguments, keeps the host activity as the callback for both agreement
 * texts, and triggers the validator's error screen. onViewCreated binds the action and email, sets
 * up the birth date, gender and zip code inputs, and routes taps on the clickable text to the
 * host's `onNext`. It then sends a view event named from the auth action and the all-mandatory
 * flag.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.os.Bundle
import android.text.InputType
import android.view.View
import bindings.SocialSignUpConfirmBinding
import com.google.android.material.button.MaterialButton
import com.cylara.commonui.components.ui.authentication.helper.AuthAction
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView
import androidx.core.view.isVisible
import resources.ResourceIds

class SocialSignUpConfirmFragment : IdentityFragment<SocialSignUpConfirmBinding>() {

    override fun getLayoutId(): Int =
        ResourceIds.social_sign_up_confirm_fragment

    override val successButton: MaterialButton
        get() = binding.secondSignUpButton

    /**
     * Focus goes to the first name field while it is visible and to the terms checkbox otherwise.
     */
    override fun getFocusView(): View {
        return if (binding.firstNameField.inputEditText.isVisible) binding.firstNameField.inputEditText
        else binding.termsCheckBox
    }

    private lateinit var email: String
    private var authAction: AuthAction? = null
    private lateinit var agreementSpannableTextViewCallback: AgreementSpannableTextView.AgreementCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing, `authAction` is null and `email` becomes an empty string.
        authAction = arguments?.getSerializable("authAction") as AuthAction?
        email = arguments?.getString("email", "") ?: ""
        // The host activity must implement `AgreementCallback`, because this cast is unchecked.
        agreementSpannableTextViewCallback = activity as AgreementSpannableTextView.AgreementCallback
        (viewModel as AuthViewModel).authValidator.showAuthErrorScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setAction(authAction)
        // Both agreement texts share the one callback, the host activity taken in onCreate.
        binding.agreementText.setCallback(agreementSpannableTextViewCallback)
        binding.secondAgreementText.setCallback(agreementSpannableTextViewCallback)
        (viewModel as AuthViewModel).run {
            // The `this@` qualifier is needed because inside `run` the receiver is the view model.
            // Each emitted value rebinds both agreement texts.
            observePeacockEnabled().observe(this@SocialSignUpConfirmFragment.viewLifecycleOwner) {
                binding.agreementText.bindClickListener(it)
                binding.secondAgreementText.bindClickListener(it)
            }
        }
        // The email is shown through the layout's message binding.
        binding.setMessage(email)
        setUpFirstInputAdapter()
        setUpSecondInputAdapter()
        setNumericInputType()
        setUpNextClickListener()

        // For any action other than Google or Apple email confirmation, including null, the name
        // stays empty and is still passed to `sendEvent`.
        var viewEventTracker = ""
        when (authAction) {
            // For example, Google confirmation with all fields mandatory gives "Sign Up Google All
            // Mandatory".
            AuthAction.AUTH_GOOGLE_CONFIRM_EMAIL -> viewEventTracker =
                when ((viewModel as AuthViewModel).isSignUpEmailAllMandatory()) {
                    true -> "Sign Up Google All Mandatory"
                    false -> "Sign Up Google All Optional"
                }
            AuthAction.AUTH_APPLE_CONFIRM_EMAIL -> viewEventTracker =
                when ((viewModel as AuthViewModel).isSignUpEmailAllMandatory()) {
                    true -> "Sign Up Apple All Mandatory"
                    false -> "Sign Up Apple All Optional"
                }
            else -> {}
        }
        viewModel.params.run {
            sendEvent(viewEventTracker)
        }
    }

    private fun setUpFirstInputAdapter() {
        // The birth date and gender fields use the same factory setups as the email and name
        // fields in `SignUpWithEmailFragment`. Setup is skipped when there is no context.
        val input = binding.birthDateField.autoCompleteField
        context?.let { AdapterForSpinnerFactory.setUpFirst(it, input) }
    }

    private fun setUpSecondInputAdapter() {
        val input = binding.genderField.autoCompleteField
        context?.let { AdapterForSpinnerFactory.setUpSecond(it, input) }
    }

    private fun setUpNextClickListener() {
        // Taps call `onNext` only when the host implements
        // `SignUpWithEmailFragment.SignUpWithEmailCallbacks`; otherwise nothing happens.
        binding.clickableText.setOnClickListener { onNextClicked(it) }
    }

    private fun onNextClicked(view: View) {
        if (activity is SignUpWithEmailFragment.SignUpWithEmailCallbacks) {
            (activity as SignUpWithEmailFragment.SignUpWithEmailCallbacks).onNext()
        }
    }

    private fun setNumericInputType() {
        // The zip code field accepts numeric input only.
        binding.zipCodeField.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    companion object
}
