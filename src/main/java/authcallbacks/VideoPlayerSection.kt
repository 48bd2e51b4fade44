package authcallbacks

import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject

/**
 * A sign-in (getAuthentication) callback named by the caller (tag), written from its callers (the live and VOD
 * authentication callbacks): the module's MVPD list, registration code, failure and authorization arrive as
 * onMvpdList, onRegCode, onError and onAuthenticated.
 */
abstract class VideoPlayerSection(val tag: String) : AuthenticationService.MvpdAuthCallback {
    abstract fun onMvpdList(mvpdList: List<AuthMVPD>)

    abstract fun onRegCode(regCodeObject: RegCodeObject)

    abstract fun onError()

    abstract fun onAuthenticated(mvpd: AuthMVPD?)

    override fun onMvpdListReceived(mvpds: List<AuthMVPD>) = onMvpdList(mvpds)

    override fun onRegCodeReceived(regCodeModel: RegCodeObject) = onRegCode(regCodeModel)

    override fun onFailed() = onError()

    override fun onAuthorized(mvpd: AuthMVPD?) = onAuthenticated(mvpd)

    override fun toString(): String = "VideoPlayerSection($tag)"
}
