/*
 * Supplies a layout and an initial focus view to the shared identity-fragment flow and adds no
 * behaviour of its own.
 */
package com.cylara.commonui.components.ui.authentication.fragments

import android.view.View
import com.cylara.commonui.LayoutResources
import app.binding5.AuthButtonsBinding

class AuthTVProviderLinkedFragment : IdentityFragment<AuthButtonsBinding>() {
    override fun getLayoutId(): Int {
        return LayoutResources.auth_tv_provider_linked_fragment
    }

    /**
     * Focus starts on the sign-up button (the secondary button).
     */
    override fun getFocusView(): View {
        return binding.secondaryButton
    }
}
