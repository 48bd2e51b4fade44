// Stand-in for the consent (privacy preference) SDK build under com.lansano.otpublishers, which the registry does
// not serve: there is no consent service in this build, so starting the SDK reports a failure and no banner data.
package com.lansano.otpublishers.headless.Public.DataModel;

/** The consent UI's look (its theme name). */
public class OTUXParams {
    private final String otSdkTheme;

    private OTUXParams(String otSdkTheme) {
        this.otSdkTheme = otSdkTheme;
    }

    public String getOTSDKTheme() {
        return otSdkTheme;
    }

    public static class OTUXParamsBuilder {
        private String otSdkTheme;

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setOTSDKTheme(String theme) {
            this.otSdkTheme = theme;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(otSdkTheme);
        }
    }
}
