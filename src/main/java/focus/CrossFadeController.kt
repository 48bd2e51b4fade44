/*
 * Runs a 5-second cross-fade that reveals a container view while fading out and then hiding a
 * toolbar. One path runs on a Fire TV device with an authenticated provider, the other for a
 * signed-in user. Each path checks its own stored "shown" flag and sets it after starting the
 * fade, so each runs only while that flag is still false.
 */
package focus

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import analytics3.AppPrefs
import app.config5.DeviceType
import app.device3.PlaybackAuthHelper
import com.cylara.authentication.managers.NBCAuthManager

object CrossFadeController {

    @JvmStatic
    fun crossFadeForFirstLoad(initialLoadContainerView: View?, toolBarView: View?) {
        if (canCrossFadeOnFirstLoad()) {
            crossFade(initialLoadContainerView, toolBarView)
            // The flag is set as soon as the animation starts, not when it ends, so an interrupted
            // fade is not repeated.
            AppPrefs.setAmazonSsoSuccessScreenShown(true)
        }
    }

    @JvmStatic
    fun crossFadeForSignIn(initialLoadContainerView: View?, toolBarView: View?) {
        if (canCrossFadeOnSignIn()) {
            crossFade(initialLoadContainerView, toolBarView)
            AppPrefs.setSsoSignedInSuccessScreenShown(true)
        }
    }

    private fun isAuthUserEligible(): Boolean {
        return NBCAuthManager.getInstance().isSignedIn() && !AppPrefs.isSsoSignedInSuccessScreenShown()
    }

    private fun isProviderEligible(): Boolean {
        return PlaybackAuthHelper.isAuthenticated() && !AppPrefs.isAmazonSsoSuccessScreenShown()
    }

    @JvmStatic
    fun canCrossFadeOnFirstLoad(): Boolean {
        return DeviceType.getInstance().isFireTv && isProviderEligible()
    }

    @JvmStatic
    fun canCrossFadeOnSignIn(): Boolean {
        return isAuthUserEligible()
    }

    // Fades the first view in while the second fades out and is hidden afterwards.
    private fun crossFade(initialLoadContainerView: View?, toolBarView: View?) {
        // Nothing happens unless both views are non-null, yet the callers above still set their
        // "shown" flag.
        initialLoadContainerView?.also { view ->
            toolBarView?.also { toolbar ->
                view.alpha = 0f
                // Alpha is set to 0 before VISIBLE so the container does not flash at full opacity
                // before fading in.
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(5000L).setListener(null)
                toolbar.visibility = View.VISIBLE
                toolbar.alpha = 1.0f
                toolbar.animate().alpha(0.0f).setDuration(5000L).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        toolbar.visibility = View.GONE
                    }
                })
            }
        }
    }
}
