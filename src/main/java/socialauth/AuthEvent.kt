package socialauth

/**
 * What a sign-in reported that carries no provider of its own; the web view hands it to the page's
 * bridge as it comes.
 */
sealed class AuthEvent {
    object Idle : AuthEvent()
    data class Token(val value: String) : AuthEvent()
    data class Result(val first: String?, val second: String) : AuthEvent()
}
