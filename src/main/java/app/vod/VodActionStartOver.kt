/*
 * Singleton VodAction for starting over, with a fixed readable toString.
 */
package app.vod

object VodActionStartOver : VodAction() {
    override fun toString(): String = "VodActionStartOver"
}
