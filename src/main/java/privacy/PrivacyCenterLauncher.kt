/*
 * Shows the consent SDK's preference center from a FragmentActivity and forwards two of its events
 * to caller callbacks. The UI is shown only when the SDK already returns banner data; otherwise
 * the call just logs. In both cases an event listener is then registered. Its accept-all and
 * confirm-choices handlers log and invoke the matching caller callbacks, and it ignores every
 * other event.
 */
package privacy

import androidx.fragment.app.FragmentActivity
import app.logging.Log2
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Holds no state; each call builds its own SDK handle from the given activity.
 */
object PrivacyCenterLauncher {

  @JvmStatic
  fun showPreferenceCenter(
    activity: FragmentActivity,
    onPreferenceCenterAcceptAll: () -> Unit,
    onPreferenceCenterConfirmChoices: () -> Unit
  ) {
    val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(activity)

    if (otPublishersHeadlessSDK.bannerData != null) {
      otPublishersHeadlessSDK.showPreferenceCenterUI(activity)
      // Showing the UI also stores isFirstLaunch as true in the private preference file.
      OneTrustPrefs(activity).isFirstLaunch = true
      Log2.debug(TAG, "otPublishersHeadlessSDK.showPreferenceCenterUI")
    } else {
      Log2.info(TAG, "otPublishersHeadlessSDK.initOTSDKData null")
    }

    // The listener is added even when the UI was not shown.
    otPublishersHeadlessSDK.addEventListener(object : OTEventListener() {
      override fun onBannerClickedAcceptAll() {
          //no-op
      }

      override fun onBannerClickedRejectAll() {
          //no-op
      }

      override fun onHideBanner() {
          //no-op
      }

      override fun onHidePreferenceCenter() {
          //no-op
      }

      override fun onHideVendorList() {
          //no-op
      }

      override fun onPreferenceCenterAcceptAll() {
          Log2.debug(TAG, "onPreferenceCenterAcceptAll")
          onPreferenceCenterAcceptAll()
      }

      override fun onPreferenceCenterConfirmChoices() {
          Log2.debug(TAG, "onPreferenceCenterConfirmChoices")
          onPreferenceCenterConfirmChoices()
      }

      override fun onPreferenceCenterPurposeConsentChanged(
              purposeId: String,
              consent: Int
      ) {
          //no-op
      }

      override fun onPreferenceCenterPurposeLegitimateInterestChanged(
              purposeId: String,
              legitimateInterest: Int
      ) {
          //no-op
      }

      // Reject-all from the preference center does not invoke either caller callback.
      override fun onPreferenceCenterRejectAll() {
          //no-op
      }

      override fun onShowBanner(otuiDisplayReason: OTUIDisplayReason) {
          //no-op
      }

      override fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason) {
          //no-op
      }

      override fun onShowVendorList() {
          //no-op
      }

      override fun onVendorConfirmChoices() {
          //no-op
      }

      override fun onVendorListVendorConsentChanged(vendorId: String, consent: Int) {
          //no-op
      }

      override fun onVendorListVendorLegitimateInterestChanged(
              vendorId: String,
              legitimateInterest: Int
      ) {
          //no-op
      }

      override fun allSDKViewsDismissed(id: String) {
          //no-op
      }
    })
  }

  private const val TAG = "OneTrustPrivacyPage"
}
