/*
 * Chooses an identity or player screen for a Video and starts it from an Activity. Each public
 * entry point only delegates to one private helper. authFlowFor picks a flow string, and
 * launchWithAuthFlow routes that string and the video, by the device type's code, to a fork,
 * MVPD-auth or player class handed to the cloud-path auth manager. Auth, navigation and device
 * state are read from singletons on every call.
 */
package app.bellabex

import android.app.Activity
import android.content.Intent
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.logic.model.Video
import app.config5.DeviceType
import app.core.manager.NavigationManager
import org.parceler.Parcels

object PlaybackLauncher {

    /**
     * Both startVideoActivity and startIntentResult use this code, so results from either start
     * arrive under the same request code.
     */
    private const val VOD_ACTIVITY_REQUEST_CODE = 1500


    fun authFlowFor(video: Video): String {
        return resolveAuthFlow(video)
    }

    fun launchWithVideo(activity: Activity, c: Class<*>, video: Video) {
        startVideoActivity(activity, c, video)
    }

    fun launchWithAuthFlow(activity: Activity, s: String, video: Video) {
        routeByProvider(activity, s, video)
    }

    fun startIntentForResult(activity: Activity, intent: Intent) {
        startIntentResult(activity, intent)
    }

    fun isCreditCheckRequired(video: Video): Boolean {
        return isNotLiveAndEnabled(video)
    }

    private fun resolveAuthFlow(video: Video): String {
        val info = NBCAuthManager.getInstance().userData.userTrialInfo
        // Trial info with an idmID, or any live video, gives "mvpdFirst"; everything else gives
        // "fork". Example: no trial info and a non-live video gives "fork".
        return if ((info != null && info.idmID != null) || video.isLive) "mvpdFirst" else "fork"
    }

    private fun isMvpdAuthenticated(): Boolean {
        // Being logged in is not enough; an active content lock also makes this false.
        return NBCAuthManager.getInstance().isLoggedIn() && !NBCAuthManager.getInstance().isContentLockActive()
    }

    private fun startVideoActivity(
            activity: Activity,
            c: Class<*>,
            video: Video
    ) {
        val intent = Intent(activity, c)
        // The video is wrapped with Parceler so the started activity can read it back under the
        // "video" key.
        intent.putExtra("video", Parcels.wrap(video))
        activity.startActivityForResult(intent, VOD_ACTIVITY_REQUEST_CODE)
    }

    private fun startMvpdAuth(activity: Activity, s: String, video: Video) {
        val mvpdAuthClass = NavigationManager.getInstance().classProvider.authActivityClass
        CloudPathManager.getInstance().authManager.launchIdentityFlow(activity, mvpdAuthClass, s, video)
    }

    private fun routeByProvider(
        activity: Activity,
        s: String,
        video: Video
    ) {
        // Codes 3 and 6 go straight to MVPD auth whatever the flow string says; 4 decides by the
        // video; any other code lets the flow string decide.
        when (DeviceType.getInstance().type) {
            3 -> startMvpdAuth(activity, s, video)
            4 -> routeRecordedFlow(activity, s, video)
            6 -> startMvpdAuth(activity, s, video)
            else -> routeForkFlow(activity, s, video)
        }
    }

    private fun routeForkFlow(activity: Activity, s: String, video: Video) {
        // Only the exact string "fork" opens the fork screen; "mvpdFirst" or any other value falls
        // through to MVPD auth.
        if (s == "fork") {
            val forkClass = NavigationManager.getInstance().classProvider.forkFlowClass
            CloudPathManager.getInstance().authManager.launchIdentityFlow(activity, forkClass, s, video)
        } else {
            startMvpdAuth(activity, s, video)
        }
    }

    private fun routeRecordedFlow(activity: Activity, s: String, video: Video) {
        // Live or record-event videos go to the fork screen whatever the login state.
        if (video.isLive || video.isRecordEvent) {
            val forkClass = NavigationManager.getInstance().classProvider.forkFlowClass
            CloudPathManager.getInstance().authManager.launchIdentityFlow(activity, forkClass, s, video)
        } else {
            // The video here is neither live nor a record event, so only the auth check decides
            // between the player class and the MVPD auth screen.
            if (isMvpdAuthenticated() && !video.isRecordEvent) {
                val videoPlayer = NavigationManager.getInstance().classProvider.playerClass()
                CloudPathManager.getInstance().authManager.launchIdentityFlow(activity, videoPlayer, s, video)
            } else {
                val mvpdClass = NavigationManager.getInstance().classProvider.mvpdAuthActivityClass
                CloudPathManager.getInstance().authManager.launchIdentityFlow(activity, mvpdClass, s, video)
            }
        }
    }

    private fun startIntentResult(activity: Activity, intent: Intent) {
        activity.startActivityForResult(intent, VOD_ACTIVITY_REQUEST_CODE)
    }

    private fun isNotLiveAndEnabled(video: Video): Boolean {
        // True only on Fire TV for a non-live video.
        return DeviceType.getInstance().isFireTv && !video.isLive
    }
}
