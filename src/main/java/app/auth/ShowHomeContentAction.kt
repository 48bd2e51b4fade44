package app.auth

/**
 * An action that carries the loaded screen content; read through toContent.
 */
interface ShowHomeContentAction {
    fun content(): HomeContent
}
