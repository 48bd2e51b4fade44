/*
 * Migrates a stored legacy US privacy string from the default shared preferences into the consent
 * SDK. If the string is empty or absent, initialize returns without starting the SDK. Otherwise it
 * starts the SDK with a compact light theme and English. On success it opts the user out of or
 * into sale of data, depending on the stored string, then removes the legacy key so later launches
 * skip the migration.
 */
package privacy

import android.app.Application
import androidx.preference.PreferenceManager
import app.logging.Log2
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse

class OneTrustStartup(val application: Application, val oneTrustAppId: String) {
  suspend fun initialize() {
    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    val string = defaultSharedPreferences.getString("IABUSPrivacy_String", "")
    // A missing key yields the empty default, so both the absent and empty cases stop here.
    if (string == "") {
      return
    }
    Log2.debug(TAG, "OneTrustStartupInitializer: migrating from older version")
    val oTPublishersHeadlessSDK = OTPublishersHeadlessSDK(application)
    val oTUXParams =
      OTUXParams.OTUXParamsBuilder.newInstance()
        .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
        .build()
    val build =
      OTSdkParams.SdkParamsBuilder.newInstance()
        .setOTUXParams(
          oTUXParams
        )
        .build()
    oTPublishersHeadlessSDK.startSDK(
      "cdn.cookielaw.org",
      oneTrustAppId,
      "en",
      build,
      object : OTCallback {
        override fun onFailure(otErrorResponse: OTResponse) {
          Log2.warn(
            TAG,
            "otPublishersHeadlessSDK.initOTSDKData onFailure: errorCode: %s error: %s errorDetails: %s",
            otErrorResponse.getResponseCode(),
            otErrorResponse.toString(),
            otErrorResponse.getResponseMessage()
          )
        }

        override fun onSuccess(otSuccessResponse: OTResponse) {
          // Only the exact stored value 1YYN leads to opting out; any other non-empty value opts
          // in.
          if (string == "1YYN") {
            OTPublishersHeadlessSDK(application).optOutOfSaleOfData()
            Log2.debug(
              TAG,
              "OneTrust successfully migrated from older version / opted out of sale of data"
            )
          } else {
            Log2.debug(TAG, "OneTrust successfully migrated from older version")
            OTPublishersHeadlessSDK(application).optIntoSaleOfData()
          }
          // The key is removed only on success, so after a failed start it stays and the migration
          // runs again on the next call.
          defaultSharedPreferences.edit().remove("IABUSPrivacy_String").apply()
        }
      }
    )
  }

  private companion object {
    const val TAG = "OneTrustStartupInitializer"
  }
}
