package com.cylara.commonui.components.ui.authentication.fragments

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.button.MaterialButton
import app.binding5.AuthFragmentBinding
import resources.LayoutIds

class SignUpFragment : IdentityFragment<AuthFragmentBinding>() {

    override fun getLayoutId(): Int = LayoutIds.auth_sign_up_frame

    override fun getInitialFocusView(): View = binding.signUpWithEmailButton

    override fun getSuccessButton(): MaterialButton = binding.signUpSuccessButton

    /**
     * Exposes the same button used for initial focus, so callers outside the fragment can reach
     * it.
     */
    fun getSignUpWithEmailButton(): AppCompatButton = binding.signUpWithEmailButton
}
