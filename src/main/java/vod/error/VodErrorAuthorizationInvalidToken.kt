/*
 * Singleton for an invalid authorization token; toString returns its own name.
 */
package vod.error

object VodErrorAuthorizationInvalidToken : VodError() {
    override fun toString(): String {
        return "VodErrorAuthorizationInvalidToken"
    }
}
