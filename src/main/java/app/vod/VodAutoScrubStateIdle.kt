/*
 * Singleton scrub state whose toString returns its own type name.
 */
package app.vod

object VodAutoScrubStateIdle : VodAdsStateBase() {
    override fun toString(): String {
        return "VodAutoScrubStateIdle"
    }
}
