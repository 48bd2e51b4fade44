package app.vod

/**
 * User initiate next in queue
 */
object VodActionNext : VodAction() {
    /**
     * Moves to the next item in the queue.
     */
    override fun toString(): String = "VodActionNext"
}
