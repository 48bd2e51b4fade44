package authorization

/**
 * The outcome of a resource authorization: the media token and when it expires (as text).
 */
data class AuthorizationResult(
    val token: String?,
    val expires: String?
)
