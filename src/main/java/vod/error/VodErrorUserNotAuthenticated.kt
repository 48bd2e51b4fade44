/*
 * Singleton for an unauthenticated user; toString returns its own name.
 */
package vod.error

object VodErrorUserNotAuthenticated : VodError() {
    override fun toString(): String {
        return "VodErrorUserNotAuthenticated"
    }
}
