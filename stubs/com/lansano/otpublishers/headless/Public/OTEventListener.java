// Stand-in for the consent (privacy preference) SDK build under com.lansano.otpublishers, which the registry does
// not serve: there is no consent service in this build, so starting the SDK reports a failure and no banner data.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/**
 * The consent UI's events.
 */
public abstract class OTEventListener {
    public abstract void onShowBanner(OTUIDisplayReason otuiDisplayReason);
    public abstract void onHideBanner();
    public abstract void onBannerClickedAcceptAll();
    public abstract void onBannerClickedRejectAll();
    public abstract void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason);
    public abstract void onHidePreferenceCenter();
    public abstract void onPreferenceCenterAcceptAll();
    public abstract void onPreferenceCenterRejectAll();
    public abstract void onPreferenceCenterConfirmChoices();
    public abstract void onShowVendorList();
    public abstract void onHideVendorList();
    public abstract void onVendorConfirmChoices();
    public abstract void allSDKViewsDismissed(String id);
    public abstract void onVendorListVendorConsentChanged(String vendorId, int consent);
    public abstract void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitimateInterest);
    public abstract void onPreferenceCenterPurposeConsentChanged(String purposeId, int consent);
    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitimateInterest);
}
