package com.cylara.commonui.components.ui.authentication.fragments

import android.os.Bundle
import android.view.View
import com.cylara.commonui.LayoutResources
import com.cylara.commonui.databinding.AuthMessageBinding
import com.cylara.lib.android.view.visible
import com.cylara.logic.model.AuthMessage

class AuthErrorFragment : IdentityFragment<AuthMessageBinding>() {
    /**
     * Set in onCreate and read in onViewCreated, so it is always built before the binding uses it.
     */
    private lateinit var authMessage: AuthMessage

    override fun getLayoutId(): Int {
        return LayoutResources.auth_error_fragment
    }

    /**
     * Focus goes to the first visible action, in the order try again, sign in, cancel.
     */
    override fun getFocusView(): View {
        return if (binding.tryAgainButton.visible)
            binding.tryAgainButton
        else if (binding.signInButton.visible)
            binding.signInButton
        else
            binding.cancelButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast throws if the fragment was not built through create(), because the
        // argument would be missing.
        val authType = arguments?.getSerializable(KEY_AUTH_TYPE) as AuthMessage.AuthType
        // This needs the host activity, which is why it runs in onCreate after attachment and not
        // at construction time.
        authMessage = AuthMessage.buildAuthMessage(activity, authType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setAuthMessage(authMessage)
    }

    companion object {
        private const val KEY_AUTH_TYPE: String = "authType"

        @JvmStatic
        fun create(authType: AuthMessage.AuthType): AuthErrorFragment {
            val fragment = AuthErrorFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_AUTH_TYPE, authType)
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
