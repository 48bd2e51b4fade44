// Stand-in for Amazon Publisher Services for Fire TV (com.amazon.device.ads.aftv), which the registry does not serve:
// an ad-bidding SDK; there is no bidding server here, so every request fails with no bids.
package com.amazon.device.ads.aftv;

import android.content.Context;

public class AmazonFireTVAdRequest {
    private final AmazonFireTVAdRequestBuilder builder;

    private AmazonFireTVAdRequest(AmazonFireTVAdRequestBuilder builder) {
        this.builder = builder;
    }

    public static AmazonFireTVAdRequestBuilder builder() {
        return new AmazonFireTVAdRequestBuilder();
    }

    /** Answers the callback with a failure: no bidding server can be reached. */
    public void executeRequest() {
        if (builder.callback == null) return;
        String reason = builder.appId == null || builder.appId.isEmpty() ? "missing app id" : "no bid";
        builder.callback.onFailure(new AmazonFireTVAdResponse(reason, null));
    }

    public static class AmazonFireTVAdRequestBuilder {
        private String appId;
        private Context context;
        private AdBreakPattern adBreakPattern;
        private long timeOut;
        private boolean testFlag;
        private AmazonFireTVAdCallback callback;

        public AmazonFireTVAdRequestBuilder withAppID(String appId) {
            this.appId = appId;
            return this;
        }

        public AmazonFireTVAdRequestBuilder withContext(Context context) {
            this.context = context;
            return this;
        }

        public AmazonFireTVAdRequestBuilder withAdBreakPattern(AdBreakPattern pattern) {
            this.adBreakPattern = pattern;
            return this;
        }

        public AmazonFireTVAdRequestBuilder withTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public AmazonFireTVAdRequestBuilder withTestFlag(boolean testFlag) {
            this.testFlag = testFlag;
            return this;
        }

        public AmazonFireTVAdRequestBuilder withCallback(AmazonFireTVAdCallback callback) {
            this.callback = callback;
            return this;
        }

        public AmazonFireTVAdRequest build() {
            return new AmazonFireTVAdRequest(this);
        }
    }
}
