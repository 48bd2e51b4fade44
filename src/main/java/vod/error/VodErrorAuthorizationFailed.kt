/*
 * Singleton for a failed VOD authorization; toString returns its own name.
 */
package vod.error

object VodErrorAuthorizationFailed : VodError() {
    override fun toString(): String {
        return "VodErrorAuthorizationFailed"
    }
}
