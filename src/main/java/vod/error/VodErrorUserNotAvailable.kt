/*
 * Singleton for an unavailable user; toString returns its own name.
 */
package vod.error

object VodErrorUserNotAvailable : VodError() {
    override fun toString(): String {
        return "VodErrorUserNotAvailable"
    }
}
