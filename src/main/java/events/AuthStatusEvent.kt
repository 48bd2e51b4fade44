package events

import com.cylara.playback_auth_base.model.AuthMVPD

/**
 * Posted on the event bus when the sign-in state changes: whether the user is now signed in, and
 * the TV provider the session was made with (null when none is known).
 */
data class AuthStatusEvent(val isSuccessful: Boolean, val authMvpd: AuthMVPD?)
