/*
 * Holds the favorites section that Gson reads from the JSON "data" key, with equals, hashCode and
 * toString all based on that single field.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BffOnboardingFavoritesData implements Serializable {

    @SerializedName("data")
    private OnboardingFavoriteSectionData onboardingSectionData;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Requires the exact same class, so a subclass instance compares unequal even with an
        // identical section.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final BffOnboardingFavoritesData other = (BffOnboardingFavoritesData) o;
        final Object this$onboardingSectionData = this.onboardingSectionData;
        final Object other$onboardingSectionData = other.onboardingSectionData;
        // A null section on both sides counts as equal; otherwise OnboardingFavoriteSectionData's
        // own equals decides, and hashCode below mirrors this with 0 for null.
        return this$onboardingSectionData == null ? other$onboardingSectionData == null : this$onboardingSectionData.equals(other$onboardingSectionData);
    }

    public OnboardingFavoriteSectionData getOnboardingSectionData() {
        return onboardingSectionData;
    }

    @Override
    public int hashCode() {
        final Object $onboardingSectionData = this.onboardingSectionData;
        return $onboardingSectionData == null ? 0 : $onboardingSectionData.hashCode();
    }

    @Override
    public String toString() {
        return "BffOnboardingFavoritesData{" +
                "onboardingSectionData=" + onboardingSectionData +
                '}';
    }

}
