/*
 * Holds the category section that Gson reads from the JSON "data" key, with equals, hashCode and
 * toString all based on that single field.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BffOnboardingCategoriesData implements Serializable {

    @SerializedName("data")
    private OnboardingCategorySectionData onboardingSectionData;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The getClass comparison means an instance of a subclass is never equal to an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final BffOnboardingCategoriesData other = (BffOnboardingCategoriesData) o;
        final Object this$onboardingSectionData = this.onboardingSectionData;
        final Object other$onboardingSectionData = other.onboardingSectionData;
        // Two instances whose section is null are equal, and a null field hashes to 0 below, so
        // hashCode stays consistent with equals.
        return this$onboardingSectionData == null ? other$onboardingSectionData == null : this$onboardingSectionData.equals(other$onboardingSectionData);
    }

    public OnboardingCategorySectionData getOnboardingSectionData() {
        return onboardingSectionData;
    }

    @Override
    public int hashCode() {
        final Object $onboardingSectionData = this.onboardingSectionData;
        return $onboardingSectionData == null ? 0 : $onboardingSectionData.hashCode();
    }

    @Override
    public String toString() {
        return "BffOnboardingCategoriesData{" +
                "onboardingSectionData=" + onboardingSectionData +
                '}';
    }

}
