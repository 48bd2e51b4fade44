package events

import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject

/**
 * Posted on the event bus when the sign-in state changes: whether the user is now signed in, and
 * the TV provider the session was made with (null when none is known), and the provider's registration
 * code when the event hands one over.
 */
data class AuthStatusEvent @JvmOverloads constructor(val isSuccessful: Boolean, val authMvpd: AuthMVPD?, val regCodeObject: RegCodeObject? = null)
