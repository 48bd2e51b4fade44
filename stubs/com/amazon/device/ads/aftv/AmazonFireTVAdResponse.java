// Stand-in for Amazon Publisher Services for Fire TV (com.amazon.device.ads.aftv), which the registry does not serve:
// an ad-bidding SDK; there is no bidding server here, so every request fails with no bids.
package com.amazon.device.ads.aftv;

import java.util.List;

public class AmazonFireTVAdResponse {
    private final String reasonString;
    private final List<AmazonFireTVAdsKeyValuePair> adServerTargetingParams;

    public AmazonFireTVAdResponse(String reasonString, List<AmazonFireTVAdsKeyValuePair> adServerTargetingParams) {
        this.reasonString = reasonString;
        this.adServerTargetingParams = adServerTargetingParams;
    }

    public String getReasonString() {
        return reasonString;
    }

    public List<AmazonFireTVAdsKeyValuePair> getAdServerTargetingParams() {
        return adServerTargetingParams;
    }
}
