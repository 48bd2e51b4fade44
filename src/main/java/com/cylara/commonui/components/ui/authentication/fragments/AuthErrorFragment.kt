package com.cylara.commonui.components.ui.authentication.fragments

import android.os.Bundle
import android.view.View
import com.cylara.commonui.LayoutResources
import app.binding5.AuthErrorFragmentBinding
import app.view.visible
import com.cylara.logic.model.AuthMessage

class AuthErrorFragment : IdentityFragment<AuthErrorFragmentBinding>() {
    /**
     * Set in onCreate and read in onViewCreated, so it is always built before the binding uses it.
     */
    private lateinit var authMessage: AuthMessage

    override fun getLayoutId(): Int {
        return LayoutResources.auth_error_fragment
    }

    /**
     * Focus goes to the first visible action, in the order try again (tertiary), sign in (secondary),
     * cancel (primary).
     */
    override fun getFocusView(): View {
        return if (binding.tertiaryButton.visible)
            binding.tertiaryButton
        else if (binding.secondaryButton.visible)
            binding.secondaryButton
        else
            binding.primaryButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast throws if the fragment was not built through newInstance(), because the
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
        fun newInstance(authType: AuthMessage.AuthType): AuthErrorFragment {
            val fragment = AuthErrorFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_AUTH_TYPE, authType)
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
