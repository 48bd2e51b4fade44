package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Comscore VCE block of a module config: its "default" values (implementation type and platform),
 * which the live player's ad request reads.
 */
public class ComscoreVCE {
    @SerializedName("default")
    private Default zDefault;

    public Default getZDefault() {
        return zDefault;
    }

    public static class Default {
        @SerializedName("impl_type")
        private String impl_type;
        @SerializedName("platform")
        private String platform;

        public String getImpl_type() {
            return impl_type;
        }

        public String getPlatform() {
            return platform;
        }
    }
}
