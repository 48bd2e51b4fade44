package app.auth

/**
 * A show home action that carries the page content.
 */
interface ShowHomeContentAction {
    fun content(): HomeContent?
}
