// Stand-in for the consent (privacy preference) SDK build under com.lansano.otpublishers, which the registry does
// not serve: there is no consent service in this build, so starting the SDK reports a failure and no banner data.
package com.lansano.otpublishers.headless.Public.DataModel;

/** The settings startSDK is given. */
public class OTSdkParams {
    private final OTUXParams otUxParams;

    private OTSdkParams(OTUXParams otUxParams) {
        this.otUxParams = otUxParams;
    }

    public OTUXParams getOTUXParams() {
        return otUxParams;
    }

    public static class SdkParamsBuilder {
        private OTUXParams otUxParams;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams params) {
            this.otUxParams = params;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(otUxParams);
        }
    }
}
