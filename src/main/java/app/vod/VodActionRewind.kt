package app.vod

/**
 * User action to rewind.
 */
object VodActionRewind : VodAction() {
    override fun toString(): String = "VodActionRewind"
}
