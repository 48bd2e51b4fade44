/*
 * Contract with a readiness query and a notification for state changes.
 */
package app.device3

interface VideoStateCallback {
    fun isReady(): Boolean
    fun onStateChanged()
}
