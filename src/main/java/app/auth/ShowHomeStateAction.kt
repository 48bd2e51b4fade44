package app.auth

/**
 * An action that carries a screen state; read through toState.
 */
interface ShowHomeStateAction {
    fun state(): ShowHomeState
}
