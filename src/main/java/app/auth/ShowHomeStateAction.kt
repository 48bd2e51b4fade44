package app.auth

/**
 * A show home action that carries a state, such as the error of a failed load.
 */
interface ShowHomeStateAction {
    fun state(): ShowHomeState?
}
