// Stand-in for Amazon Publisher Services for Fire TV (com.amazon.device.ads.aftv), which the registry does not serve:
// an ad-bidding SDK; there is no bidding server here, so every request fails with no bids.
package com.amazon.device.ads.aftv;

public class AmazonFireTVAdsKeyValuePair {
    private final String key;
    private final String value;

    public AmazonFireTVAdsKeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
