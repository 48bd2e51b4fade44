package syvalor.api

/**
 * The authentication token the clientless service answers an authentication check with: the
 * provider (mvpd), the expiry (epoch milliseconds, as text) and the user id.
 */
data class CheckAuthenticationResponse(
    val mvpd: String?,
    val expires: String?,
    val userId: String?,
    val requestor: String? = null
)
