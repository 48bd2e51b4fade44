/*
 * Backs a screen offering to spend a trial credit on a video. start stores the video and listener,
 * shows the cached credit count from the auth manager's authData, then refreshes that count from
 * the server when the user has authenticated. The LiveData fields are exposed read-only for data
 * binding, and public setters change the flags. Each click handler logs an analytics sign-up
 * event, then reports to the listener. start must run before the click handlers, since they read
 * the stored video and listener.
 */
package credit

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.config5.NumberParser
import app.device3.AuthenticationUtils
import app.logging.Log2
import app.video.callbacks.VideoCallback
import auth.repository.AuthService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.commonui.base.BaseViewModel
import com.cylara.logic.model.Video

class UseCreditViewModel(application: Application) : BaseViewModel(application) {

	private val creditsText = MutableLiveData<String>(null)
	private val watchEnabled = MutableLiveData(false)
	private val linkEnabled = MutableLiveData(false)
	private val crossFade = MutableLiveData(false)
	private val notAndroidTv = MutableLiveData(false)

	private var video: Video? = null
	private var listener: VideoCallback? = null

	fun start(video: Video?, listener: VideoCallback?) {
		this.video = video
		this.listener = listener

		val userInfo = NBCAuthManager.getInstance().authData
		// Falls back to the string "0" when there is no trial info or no credit count, so the
		// binding has a value to show before the fetch returns.
		val credits = userInfo.userTrialInfo?.creditsAvailable ?: "0"
		updateCredits(credits)
		// The cached value shown above is replaced only when the fetch succeeds with user info; on
		// error it stays.
		fetchUserCredits()
	}

	//<editor-fold desc="Data binding">
	val credits: LiveData<String>
		get() = creditsText

	val isWatchEnabled: LiveData<Boolean>
		get() = watchEnabled

	fun setWatchEnabled(watchEnabled: Boolean) {
		this.watchEnabled.value = watchEnabled
	}

	val isLinkEnabled: LiveData<Boolean>
		get() = linkEnabled

	fun setLinkEnabled(linkEnabled: Boolean) {
		this.linkEnabled.value = linkEnabled
	}

	val canCrossFade: LiveData<Boolean>
		get() = crossFade

	fun setCanCrossFade(canCrossFade: Boolean) {
		this.crossFade.value = canCrossFade
	}

	val isNotAndroidTv: LiveData<Boolean>
		get() = notAndroidTv

	fun setNotAndroidTv(notAndroidTv: Boolean) {
		this.notAndroidTv.value = notAndroidTv
	}
	//</editor-fold>

	//<editor-fold desc="Event listeners">
	fun onWatchNowClick() {
		trackAction("Watch Now")
		val userInfo = NBCAuthManager.getInstance().authData
		userInfo.userTrialInfo?.let { userTrialInfo ->
			Log2.verbose("UseCreditViewModel", "[onWatchClick] #userInfo; userTrialInfo: %s", userTrialInfo)
			// Only with at least one credit left does it update the auth data, mark the token used
			// and stop the video; with zero credits the click just records analytics.
			if (Integer.valueOf(userTrialInfo.creditsAvailable) > 0) {
				AuthenticationUtils.updateAuthData(video)
				userInfo.isTokenUsed = true
				listener?.onVideoStopped()
			}
		}
	}

	fun onLinkProviderClick() {
		trackAction("Link Provider")
		AuthenticationUtils.updateAuthData(video)
		listener!!.onVideoLoaded(video)
	}

	fun onCloseClick() {
		trackAction("Close")
		listener!!.onVideoReleased()
	}

	fun onCancelClick() {
		trackAction("Cancel")
		// With a null listener this only records the analytics event.
		listener?.onVideoReleased()
	}
	//</editor-fold>

	private fun updateCredits(credits: String) {
		creditsText.value = credits
	}

	private fun fetchUserCredits() {
		// Without an authenticated session no request is made, and the credit count keeps the
		// cached value set in start.
		if (NBCAuthManager.getInstance().hasAuthenticated()) {
			NBCAuthManager.getInstance().fetchUserInfo(object : AuthService.Callback<UserInfo?> {
				override fun onSuccess(userInfo: UserInfo?) {
					userInfo?.let {
						updateCredits(it.creditsAvailable)
						// A parsed count of zero or less also updates the auth data for the stored
						// video, after the new count is shown.
						if (NumberParser.parseIntOrZero(it.creditsAvailable) <= 0) {
							AuthenticationUtils.updateAuthData(video)
						}
					}
				}

				override fun onError(error: AuthError) {
					Log.e(TAG, "UseCreditViewModel.   Northwind Profile user info request error")
					FirebaseCrashlytics.getInstance().log("6/REQUEST_ERROR: [UseCreditViewModel] Northwind Profile user info request error")
				}
			})
		}
	}

	/**
	 * Every click handler goes through here; the video fields are passed as null when start
	 * received no video.
	 */
	private fun trackAction(label: String) {
		AnalyticsTracker.logSignUpClick(
			getApplication(),
			label,
			video?.showTitle,
			video?.seasonNumber,
			video?.brandDisplayTitle,
			null
		)
	}

	companion object {
		private const val TAG = "NBCAuthCreditVODViewMod"
	}
}
