package socialauth

/**
 * The end of a Google sign-in or sign-out; a successful sign-in carries the account's email (first)
 * and id token (second).
 */
sealed class GoogleEvent {
    object Idle : GoogleEvent()
    data class SignInFailed(val message: String) : GoogleEvent()
    data class SignInSucceeded(val first: String?, val second: String?) : GoogleEvent()
    object SignedOut : GoogleEvent()
}
