/*
 * Callbacks for resume, start, mute and visibility changes.
 */
package app.vod.player

interface LifecycleListener {

    fun onResume()
    fun onStart()
    fun onMuteChanged(isMuted: Boolean)
    fun onVisibilityChanged(isVisible : Boolean)

}
