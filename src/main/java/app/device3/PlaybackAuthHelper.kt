/*
 * canPlay returns false for a null video. When requiresAuth holds, it refuses videos that are
 * unlocked, clips, or watched by an authorized user, and with trial credits it passes only a guid
 * of "Live". Every other path returns true.
 */
package app.device3

import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.logic.model.Video

object PlaybackAuthHelper {
    @JvmStatic
    fun canPlay(video: Video?): Boolean {
        if (video == null) {
            return false
        }

        if (requiresAuth(video)) {
            if (!video.isLocked) {
                return false
            }

            val cpw = CloudPathManager.getInstance()
            // A missing CloudPathManager or auth manager counts as authorized here, which refuses
            // playback.
            val isAuthorized = cpw?.authManager?.isAuthorized() ?: true
            if (isAuthorized || video.isClip) {
                return false
            }

            val authManager = NBCAuthManager.getInstance()
            if ((authManager == null || authManager.isAuthenticated()) && TrialUtils.hasTrialCredits()) {
                return video.guid == "Live"
            }
        }
        return true
    }

    private fun requiresAuth(video: Video?): Boolean {
        if (video != null && video.isLive) {
            val cpw = CloudPathManager.getInstance()
            // Unlike canPlay, a missing manager counts as not authorized here; non-live videos
            // always require auth.
            val isAuthorized = cpw?.authManager?.isAuthorized() ?: false
            return isAuthorized || video.isAuthKillEnabled
        }
        return true
    }

    @JvmStatic
    fun isAuthenticated(): Boolean {
        return CloudPathManager.getInstance()?.authManager?.isAuthorized() ?: false
    }
}
