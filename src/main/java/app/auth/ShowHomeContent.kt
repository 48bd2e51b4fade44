package app.auth

/**
 * The outcome of a show page load: its content ([ShowHomeLoaded]) or its failure
 * ([ShowHomeFailed]).
 */
sealed class ShowHomeContent : ShowHomeAction()
