package listeners

import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject

/**
 * An MVPD authentication callback named by the caller (tag). The module's onAuthorized,
 * onMvpdListReceived and onRegCodeReceived arrive as onAuthenticated (a provider is signed in),
 * onAuthenticationRequested (the providers to pick from) and onClientlessAuthenticationRequested
 * (the registration code to activate).
 */
abstract class MvpdAuthListener(val tag: String) : AuthenticationService.MvpdAuthCallback {
    open fun onAuthenticated(mvpd: AuthMVPD) {}

    open fun onAuthenticationRequested(mvpdList: @JvmSuppressWildcards List<AuthMVPD>) {}

    open fun onClientlessAuthenticationRequested(regCodeObject: RegCodeObject) {}

    override fun onAuthorized(mvpd: AuthMVPD?) {
        if (mvpd != null) onAuthenticated(mvpd)
    }

    override fun onMvpdListReceived(mvpds: List<AuthMVPD>) = onAuthenticationRequested(mvpds)

    override fun onRegCodeReceived(regCodeModel: RegCodeObject) = onClientlessAuthenticationRequested(regCodeModel)

    override fun toString(): String = "MvpdAuthListener($tag)"
}
