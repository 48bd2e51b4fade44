// Stand-in for Amazon Publisher Services for Fire TV (com.amazon.device.ads.aftv), which the registry does not serve:
// an ad-bidding SDK; there is no bidding server here, so every request fails with no bids.
package com.amazon.device.ads.aftv;

public interface AmazonFireTVAdCallback {
    void onSuccess(AmazonFireTVAdResponse response);

    void onFailure(AmazonFireTVAdResponse response);
}
