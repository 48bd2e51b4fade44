package app.auth

/**
 * The outcome of a show page load: its content ([ShowHomeLoaded]) or its error ([ShowHomeError]).
 */
sealed class ShowHomeContent : ShowHomeAction()

/**
 * The show page was loaded; [content] is what the page shows.
 */
data class ShowHomeLoaded(val content: HomeContent) : ShowHomeContent(), ShowHomeContentAction {
    override fun content(): HomeContent = content
}

/**
 * The show page could not be loaded; [state] holds the cause.
 */
data class ShowHomeError(val state: ShowHomeErrorState) : ShowHomeContent(), ShowHomeStateAction {
    override fun state(): ShowHomeState = state
}
