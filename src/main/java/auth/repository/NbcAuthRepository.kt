/*
 * Runs a logout call, a profile fetch and a token validation against idmService. Each runs as an
 * Rx stream that does its network work on ioScheduler and delivers results on uiScheduler. Every
 * subscription is added to the disposables from BaseAuthRepository. Results reach the caller only
 * through the optional AuthService.Callback, so with a null callback the outcomes are only logged.
 * The profile and validation requests take the same inputs: a generated device id, the brand id
 * passed through suffixBrandId, and the isNbcuTv flag from the NBCAuthManager singleton.
 */
package auth.repository

import app.auth.config.NBCAuthConfig
import app.logging.Log2
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.dataaccess.model.NBCValidateSession
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.NBCAuthManager
import okhttp3.OkHttpClient
import io.reactivex.Scheduler

class NbcAuthRepository(
  config: NBCAuthConfig,
  brandId: String,
  okHttpClient: OkHttpClient,
  ioScheduler: Scheduler,
  uiScheduler: Scheduler
) : BaseAuthRepository(config, brandId, ioScheduler, uiScheduler, okHttpClient) {

  override fun refreshAuthState(
    token: String?,
    callback: AuthService.Callback<Boolean>?,
    networkRefresh: Boolean
  ) {
    // A null token ends the call after a warning, and the callback receives neither success nor
    // error.
    if (token == null) {
      Log2.warn(TAG, "[logout] #userInfo; rejected (token is null)")
      return
    }
    Log2.debug(TAG, "[logout] #userInfo")
    disposables.add(2, idmService.logout(token)
      .subscribeOn(ioScheduler)
      .observeOn(uiScheduler)
      .subscribe({ response ->
        Log2.verbose(TAG, "[logout] #userInfo; succeed: %s", response)
        // Success reports true whatever the response contains; the response body is only logged.
        callback?.onSuccess(true)
      }, { error ->
        Log2.info(TAG, "[logout] #userInfo; failed: %s", error)
        callback?.onError(AuthError(error))
      }))
  }

  override fun fetchUserInfo(token: String, callback: AuthService.Callback<UserInfo>?) {
    Log2.debug(TAG, "[requestUserInfo] #userInfo")
    val deviceId = generateDeviceId()
    val sourceBrand = suffixBrandId(brandId)
    val isNbcuTv = NBCAuthManager.getInstance().isNbcuTv()
    disposables.add(1, idmService.getProfile(token, deviceId,
      sourceBrand, isNbcuTv)
      .subscribeOn(ioScheduler)
      .observeOn(uiScheduler)
      .subscribe({ response ->
        Log2.verbose(TAG, "[requestUserInfo] #userInfo; succeed: %s", response)
        val profile = response.profile
        // A response without a profile counts as a failure, and the error carries the response
        // text.
        when (profile) {
          null -> callback?.onError(AuthError("Broken response", response.toString()))
          else -> callback?.onSuccess(UserInfo.fromIdm(profile))
        }
      }, { thr ->
        Log2.info(TAG, "[requestUserInfo] #userInfo; failed: %s", thr)
        // Transport errors use the throwable's text plus a fixed network hint, while the other
        // error paths wrap the throwable directly.
        callback?.onError(AuthError(thr.toString(), "Please check your network connection"))
      }))
  }

  override fun validateSession(token: String, callback: AuthService.Callback<NBCValidateSession>?, navigatingAwayFromLogin: Boolean) {
    val deviceId = generateDeviceId()
    val sourceBrand = suffixBrandId(brandId)
    val isNbcuTv = NBCAuthManager.getInstance().isNbcuTv()
    Log2.debug(TAG, "[validateSessionToken] #userInfo; idmTxRef: %s, brandSource: %s",
      deviceId, sourceBrand)
    disposables.add(3, idmService.validateToken(token, deviceId,
      sourceBrand, isNbcuTv)
      .subscribeOn(ioScheduler)
      .observeOn(uiScheduler)
      .subscribe({ response ->
        Log2.verbose(TAG, "[validateSessionToken] #userInfo; succeed: %s", response)
        // The whole response is wrapped without any checks here, so any delivered response reaches
        // onSuccess.
        callback?.onSuccess(NBCValidateSession(response))
      }, { error ->
        Log2.info(TAG, "[validateSessionToken] #userInfo; failed: %s", error)
        callback?.onError(AuthError(error))
      }))
  }

  private companion object {

    private val TAG = "NBC-AuthRepository"
  }

}
