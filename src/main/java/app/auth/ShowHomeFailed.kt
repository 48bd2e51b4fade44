package app.auth

/**
 * The show page could not be loaded; its state is the error that the event carries.
 */
data class ShowHomeFailed(private val event: SessionEvent<Throwable>) : ShowHomeContent(), ShowHomeStateAction {
    override fun state(): ShowHomeState = ShowHomeError(event.content)
}
