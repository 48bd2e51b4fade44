// Stand-in for Amazon Publisher Services for Fire TV (com.amazon.device.ads.aftv), which the registry does not serve:
// an ad-bidding SDK; there is no bidding server here, so every request fails with no bids.
package com.amazon.device.ads.aftv;

public class AdBreakPattern {
    private final String id;
    private final String jsonString;

    private AdBreakPattern(String id, String jsonString) {
        this.id = id;
        this.jsonString = jsonString;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String id;
        private String jsonString;

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withJsonString(String jsonString) {
            this.jsonString = jsonString;
            return this;
        }

        public AdBreakPattern build() {
            return new AdBreakPattern(id, jsonString);
        }
    }
}
