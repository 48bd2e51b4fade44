package com.cylara.commonui.components.ui.authentication.fragments

import android.view.View
import com.cylara.commonui.LayoutResources
import com.cylara.commonui.databinding.AuthButtonsBinding3

class AuthTVProviderLinkedFragment : IdentityFragment<AuthButtonsBinding3>() {
    override fun getLayoutId(): Int {
        return LayoutResources.auth_tv_provider_linked_fragment
    }

    /**
     * Focus starts on the sign-up button.
     */
    override fun getFocusView(): View {
        return binding.signUpButton
    }
}
