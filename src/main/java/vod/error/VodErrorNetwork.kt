/*
 * Singleton for a VOD network failure; toString returns its own name.
 */
package vod.error

object VodErrorNetwork : VodError() {
    override fun toString(): String {
        return "VodErrorNetwork"
    }
}
