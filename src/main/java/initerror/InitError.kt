package initerror

/**
 * The error an auth module hands to AuthenticationService.InitCallback.onInitError when it could
 * not start: a code, a title and a message.
 */
class InitError(val code: Int, val title: String, val message: String) {
    override fun toString(): String = "InitError(code=$code, title=$title, message=$message)"
}
