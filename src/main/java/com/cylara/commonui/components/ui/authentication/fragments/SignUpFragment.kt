/*
 * Sign-up frame fragment in which secondaryButton is both the focus view and the
 * sign-up-with-email button, while primaryButton is the success button.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.button.MaterialButton
import app.binding5.AuthFragmentBinding
import resources.LayoutIds

class SignUpFragment : IdentityFragment<AuthFragmentBinding>() {

    override fun getLayoutId(): Int = LayoutIds.auth_sign_up_frame

    // The binding names the sign-up-with-email button secondaryButton and the success button
    // primaryButton.
    override fun getFocusView(): View = binding.secondaryButton

    override val successButton: MaterialButton get() = binding.primaryButton

    /**
     * Returns the same view as getFocusView, typed as AppCompatButton.
     */
    fun getSignUpWithEmailButton(): AppCompatButton = binding.secondaryButton
}
