/*
 * Tracks the HDMI connection and calls killSession when a TV device goes from connected to
 * unplugged. Call onInitialConnectionStatus first: until then both flags are false, so no unplug
 * can be detected.
 */
package app.hdmi

class HdmiManager(
    private val killSession: () -> Unit
) {
    private var isConnected = false
    private var isTv = false
    
    fun onInitialConnectionStatus(isConnected: Boolean, isTv: Boolean) {
        this.isConnected = isConnected
        this.isTv = isTv
        println("HDMIManager onInitialHDMIConnectionStatus isConnected=$isConnected, isTv=$isTv")
    }

    fun onConnectionStatusChanged(isConnected: Boolean) {
        println("HDMIManager onNewHDMIConnectionStatus isConnected=$isConnected")
        // Only a true-to-false change counts here, so a second false report in a row does nothing.
        if (!isConnected && this.isConnected) {
            if (isTv) {
                println("HDMIManager Detected HDMI unplugged event on TV device - killing session!")
                killSession()
            }
        }
        this.isConnected = isConnected
    }
    
    fun isConnected(): Boolean = isConnected
}
