/*
 * Sign-in-with-email fragment that puts focus on the email input and exposes the material submit
 * button as its success button. It requires its host to implement
 * AgreementSpannableTextView.AgreementCallback.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView
import app.binding5.AuthBinding
import resources.LayoutIds

class SignInWithEmailFragment : IdentityFragment<AuthBinding>() {

    private var callback: AgreementSpannableTextView.AgreementCallback? = null

    override fun getLayoutId(): Int = LayoutIds.auth_sign_in_with_email_scene

    override fun getFocusView(): View = binding.emailInput

    override val successButton: MaterialButton get() = binding.materialSubmitButton

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val agreementCallback = context as? AgreementSpannableTextView.AgreementCallback
        // A host that does not implement the callback fails here with IllegalStateException at
        // attach time, before any view is created.
        this.callback = agreementCallback
            ?: throw IllegalStateException("$context is not an instance of AgreementSpannableTextView.AgreementCallback")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is taken again from the activity rather than from the stored field. The
        // click listener is rebound on each peacock-enabled value, and the cast to AuthViewModel
        // throws if the view model is of another type.
        if (activity is AgreementSpannableTextView.AgreementCallback) {
            binding.agreementText.setCallback(activity as AgreementSpannableTextView.AgreementCallback)
            (viewModel as AuthViewModel).observePeacockEnabled().observe(viewLifecycleOwner) { enabled ->
                binding.agreementText.bindClickListener(enabled)
            }
        }
    }
}
