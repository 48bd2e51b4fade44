/*
 * Singleton for an expired pid; toString returns its own name.
 */
package vod.error

object VodErrorPidExpired : VodError() {
    override fun toString(): String {
        return "VodErrorPidExpired"
    }
}
