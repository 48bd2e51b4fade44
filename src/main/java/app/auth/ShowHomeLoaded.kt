package app.auth

/**
 * The show page was loaded; equal content gives an equal action, so a reload of the same page is
 * not published again.
 */
data class ShowHomeLoaded(private val content: HomeContent) : ShowHomeContent(), ShowHomeContentAction {
    override fun content(): HomeContent = content
}
