package socialauth

/**
 * The end of a Facebook login: Login when it ended without a token (the user left it), Failed with
 * the reason, Succeeded with the access token.
 */
sealed class FacebookEvent {
    object Idle : FacebookEvent()
    object Login : FacebookEvent()
    data class Failed(val message: String) : FacebookEvent()
    data class Succeeded(val value: String?) : FacebookEvent()
}
