/*
 * Wraps the BffSection found under the JSON key "onboardingBrandCategories" and derives equality,
 * hashing and text form from that one field.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnboardingCategorySectionData implements Serializable {

    /**
     * The JSON key is plural while the field and its getter are singular; all three refer to one
     * BffSection value.
     */
    @SerializedName("onboardingBrandCategories")
    private BffSection onboardingBrandCategory;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OnboardingCategorySectionData other = (OnboardingCategorySectionData) o;
        final Object this$onboardingBrandCategory = this.onboardingBrandCategory;
        final Object other$onboardingBrandCategory = other.onboardingBrandCategory;
        // Equality delegates to BffSection's own equals, and two instances with a null section
        // count as equal.
        return this$onboardingBrandCategory == null ? other$onboardingBrandCategory == null : this$onboardingBrandCategory.equals(other$onboardingBrandCategory);
    }

    public BffSection getOnboardingBrandCategory() {
        return onboardingBrandCategory;
    }

    @Override
    public int hashCode() {
        final Object $onboardingBrandCategory = this.onboardingBrandCategory;
        // Returns the section's hash directly, or 0 when it is null, which matches the equals rule
        // above.
        return $onboardingBrandCategory == null ? 0 : $onboardingBrandCategory.hashCode();
    }

    @Override
    public String toString() {
        return "OnboardingCategorySectionData{" +
                "onboardingBrandCategory=" + onboardingBrandCategory +
                '}';
    }

}
