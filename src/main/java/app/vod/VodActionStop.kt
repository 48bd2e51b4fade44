/*
 * Singleton VodAction for stopping, printing its name via toString.
 */
package app.vod

object VodActionStop : VodAction() {
    override fun toString(): String = "VodActionStop"
}
