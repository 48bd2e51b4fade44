/*
 * Singleton idle player state, a direct VodStateBase subclass, printed by its name.
 */
package app.vod

object VodPlayerStateIdle : VodStateBase() {
    override fun toString(): String =  "VodPlayerStateIdle"
}
