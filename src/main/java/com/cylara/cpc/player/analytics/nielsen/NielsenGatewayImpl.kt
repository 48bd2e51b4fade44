/*
 * Wraps a single AppSdk created at construction and forwards each gateway call to it, logging the
 * call first. String JSON arguments go through toJSONObject, so blank strings become empty objects
 * while malformed JSON throws JSONException to the caller. The class registers itself as the SDK's
 * notifier, and SDK events are only logged.
 */
package com.cylara.cpc.player.analytics.nielsen

import android.content.Context
import com.torvetia.app.sdk.AppSdk
import com.torvetia.app.sdk.IAppNotifier
import app.logging.Log2
import org.json.JSONObject

internal class NielsenGatewayImpl(context: Context, jsonAppInfo: String) : NielsenGateway, IAppNotifier {

  companion object {
    private const val TAG = "Nielsen-Gateway"
  }

  /**
   * Created during construction with this instance as notifier. Invalid jsonAppInfo makes
   * JSONObject throw, so the gateway cannot be created.
   */
  private val nielsenSdk: AppSdk = AppSdk(context, JSONObject(jsonAppInfo), this)

  override fun end() {
    Log2.warn(TAG, "[end] #nielsen; no args")
    nielsenSdk.end()
  }

  /**
   * Each read asks the SDK again, so the value is never cached here.
   */
  override val demographicId: String
    get() {
      val demographicId = nielsenSdk.demographicId
      return demographicId
    }

  override val optOutStatus: Boolean
    get() {
      return nielsenSdk.optOutStatus
    }

  override val userOptOutURLString: String
    get() {
      val optOutURL = nielsenSdk.userOptOutURLString()
      return optOutURL
    }

  override fun loadMetadata(jsonMetadata: String) {
    Log2.warn(TAG, "[loadMetadata] #nielsen; jsonMetadata: '%s'", jsonMetadata)
    nielsenSdk.loadMetadata(jsonMetadata.toJSONObject())
  }

  /**
   * SDK notifier callback; the event is logged at verbose level and nothing else happens.
   */
  override fun onAppSdkEvent(timestamp: Long, code: Int, description: String?) {
    Log2.verbose(TAG, "[onAppSdkEvent] #nielsen; timestamp: %s, code: %s, description: '%s'", timestamp, code, description)
  }

  override fun play(jsonChannelInfo: String) {
    Log2.debug(TAG, "[play] #nielsen; jsonChannelInfo: '%s'", jsonChannelInfo)
    nielsenSdk.play(jsonChannelInfo.toJSONObject())
  }

  override fun sendID3(payload: String) {
    Log2.debug(TAG, "[sendID3] #nielsen; payload: '%s'", payload)
    // The ID3 payload goes to the SDK as a raw string, with no JSON conversion.
    nielsenSdk.sendID3(payload)
  }

  override fun setPlayheadPosition(positionInSeconds: Long) {
    Log2.verbose(TAG, "[setPlayheadPosition] #nielsen; positionInSeconds: %s", positionInSeconds)
    // Logged at verbose level because playhead updates are frequent, unlike the warn-level end and
    // stop.
    nielsenSdk.setPlayheadPosition(positionInSeconds)
  }

  override fun stop() {
    Log2.warn(TAG, "[stop] #nielsen; no args")
    nielsenSdk.stop()
  }

  override fun updateOTT(jsonOttInfo: String) {
    Log2.debug(TAG, "[updateOTT] #nielsen; jsonOttInfo: '%s'", jsonOttInfo)
    nielsenSdk.updateOTT(jsonOttInfo.toJSONObject())
  }

  override fun userOptOut(optOut: String) {
    Log2.debug(TAG, "[userOptOut] #nielsen; optOut: '%s'", optOut)
    nielsenSdk.userOptOut(optOut)
  }
}
