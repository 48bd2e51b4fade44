package app.auth

/**
 * The show page is being loaded.
 */
object ShowHomeLoading : ShowHomeAction() {
    override fun toString(): String = "ShowHomeLoading"
}
