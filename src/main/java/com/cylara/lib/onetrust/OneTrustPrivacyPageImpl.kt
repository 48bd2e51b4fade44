/*
 * Starts the OneTrust headless SDK with the given app id and language, hands the cookie settings
 * button text to onInitialized once banner data is available, and listens for the SDK's
 * broadcasts. run() has to come first, because it starts the SDK and creates the receiver before
 * registering it. onResume and onPause then register and unregister that same receiver.
 * Registration and unregistration happen only when isOneTrustEnabled is true. The receiver writes
 * to OneTrustPrefs only for the "USP" action, and only while isFirstLaunch holds.
 */
package com.cylara.lib.onetrust

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse

import app.logging.Log2

import privacy.ConsentAction
import privacy.OneTrustPrefs

class OneTrustPrivacyPageImpl(
  fragmentActivity: FragmentActivity,
  private val oneTrustAppId: String,
  private val isOneTrustEnabled: Boolean,
  private val preferredLanguage: String,
  private val logToggleActionClick: (param: String, action: String) -> Unit,
  private val onInitialized: (String) -> Unit) : ConsentAction, DefaultLifecycleObserver {
  companion object {
    private const val TAG = "OneTrustPrivacyPage"
  }

  private val mActivity = fragmentActivity
  private val oneTrustSdk = OTPublishersHeadlessSDK(fragmentActivity)
  private val uspHelper = OneTrustPrefs(fragmentActivity)
  /**
   * Null until run() assigns it, and the lifecycle callbacks reuse this same instance.
   */
  private var mReceiver: BroadcastReceiver? = null

  /**
   * Produces 14 actions, "1", "2", "USP" in place of "3", then "4" through "14", because the range
   * stops before 15.
   */
  private fun buildIntentFilter(): IntentFilter {
    val intentFilter = IntentFilter()
    for (i in 1 until 15) {
      when (i) {
        3 -> intentFilter.addAction("USP")
        else -> intentFilter.addAction(i.toString())
      }
    }
    return intentFilter
  }

  private fun buildSdkParams() =
    OTUXParams.OTUXParamsBuilder.newInstance()
      .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
      .build().let {
        OTSdkParams.SdkParamsBuilder.newInstance()
          .setOTUXParams(it)
          .build()
      }

  @SuppressLint("UnspecifiedRegisterReceiverFlag")
  private fun registerReceiver() {
    // Only IllegalArgumentException is caught and logged here, and the log text says onResume even
    // when run() is the caller.
    try {
      if (isOneTrustEnabled) {
        ContextCompat.registerReceiver(
          mActivity,
          mReceiver,
          buildIntentFilter(),
          ContextCompat.RECEIVER_NOT_EXPORTED
        )
      }
    } catch (e: IllegalArgumentException) {
      Log2.info(TAG, "[onResume] Registering receiver Error: %s", e)
    }
  }

  override fun run() {
    // startSDK is called before mReceiver is created, so its callbacks may arrive before or after
    // registration.
    oneTrustSdk.startSDK(
      "cdn.cookielaw.org",
      oneTrustAppId,
      preferredLanguage,
      buildSdkParams(),
      object : OTCallback {
        override fun onFailure(otErrorResponse: OTResponse) {
          Log2.warn(
            TAG,
            "caNoticeClick: otPublishersHeadlessSDK.initOTSDKData onFailure: errorCode: %s error: %s errorDetails: %s",
            otErrorResponse.responseCode, otErrorResponse.toString(),
            otErrorResponse.getResponseMessage()
          )
        }

        override fun onSuccess(otSuccessResponse: OTResponse) {
          // onInitialized is called only when banner data exists; otherwise the success is merely
          // logged.
          if (oneTrustSdk.getBannerData() != null) {
            val cookieSettingsText = oneTrustSdk.getDomainGroupData().optString("CookieSettingButtonText")
            onInitialized(cookieSettingsText)
            Log2.debug(TAG, "otPublishersHeadlessSDK.initOTSDKData success")
          } else {
            Log2.info(TAG, "otPublishersHeadlessSDK.initOTSDKData null")
          }
        }
      })

    mReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as status 0.
        val status = intent.getIntExtra("OTT_EVENT_STATUS", 0)
        val intentName = intent.action
        Log2.debug(TAG, "Intent name: ${intent.action} status = ${intent.getIntExtra("OTT_EVENT_STATUS", 0)}")
        // Every other action is only logged. For "USP" on first launch, status 1 stores a single
        // space in doNotSell, and status 0 stores "0".
        if (uspHelper.isFirstLaunch && intentName == "USP") {
          logToggleActionClick(status.toString(), intentName)
          uspHelper.doNotSell = if (status == 1) " " else status.toString()
        }
      }
    }
    registerReceiver()
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    // Any exception is caught, so unregistering a receiver that was never registered or already
    // removed only gets logged.
    try {
      if (isOneTrustEnabled) {
        mActivity.unregisterReceiver(mReceiver)
      }
    } catch (e: Exception) {
      Log2.info(TAG, "[onPause] Unregistering receiver Error: %s", e)
    }
  }

  /**
   * Registers the receiver for the OneTrust broadcasts carrying OTT_EVENT_STATUS again.
   */
  @SuppressLint("UnspecifiedRegisterReceiverFlag")
  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    registerReceiver()
  }
}
