package app.vod

/**
 * User initiate previous in queue
 */
object VodActionPrevious : VodAction() {
    override fun toString(): String = "VodActionPrevious"
}
