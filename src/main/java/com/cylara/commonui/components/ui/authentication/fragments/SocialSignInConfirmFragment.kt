/*
 * Shows a confirmation screen for signing in with a social account. onCreate reads the auth action
 * and email from the arguments and keeps the host activity as the agreement callback.
 * onViewCreated binds the action and email into the layout. It also rebinds the agreement link
 * listener each time the view model's observable emits.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.os.Bundle
import android.view.View
import app.binding5.AuthLayoutBinding
import com.google.android.material.button.MaterialButton
import com.cylara.commonui.components.ui.authentication.helper.AuthAction
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView
import resources.ResourceIds

class SocialSignInConfirmFragment : IdentityFragment<AuthLayoutBinding>() {

    override fun getLayoutId(): Int =
        ResourceIds.social_sign_in_confirm_fragment

    override val successButton: MaterialButton
        get() = binding.secondaryButton

    override fun getFocusView(): View =
        binding.agreeCheckBox

    private lateinit var email: String
    private var authAction: AuthAction? = null
    /**
     * The host activity, which handles the agreement links; taken in onCreate and set on
     * agreementText in onViewCreated.
     */
    private lateinit var agreementSpannableTextViewCallback: AgreementSpannableTextView.AgreementCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing, `authAction` is null and `email` becomes an empty string.
        authAction = arguments?.getSerializable("authAction") as AuthAction?
        email = arguments?.getString("email", "") ?: ""
        // The host activity must implement `AgreementCallback`, because this cast is unchecked.
        agreementSpannableTextViewCallback = activity as AgreementSpannableTextView.AgreementCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setAction(authAction)
        binding.agreementText.setCallback(agreementSpannableTextViewCallback)
        // Each emitted value rebinds the agreement text's click listener for as long as the view
        // lives.
        viewModel.observePeacockEnabled().observe(this.viewLifecycleOwner) {
            binding.agreementText.bindClickListener(it)
        }
        binding.setQuery(email)
    }

    companion object
}
