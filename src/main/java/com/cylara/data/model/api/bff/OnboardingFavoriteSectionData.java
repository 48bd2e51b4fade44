/*
 * Wraps the BffSection found under the JSON key "onboardingCategoryFavorites" and bases equals,
 * hashCode and toString on it alone.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnboardingFavoriteSectionData implements Serializable {

    /**
     * The field and getter share the name onboardingBrandCategory with the categories variant, but
     * here the value comes from the favorites key.
     */
    @SerializedName("onboardingCategoryFavorites")
    private BffSection onboardingBrandCategory;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OnboardingFavoriteSectionData other = (OnboardingFavoriteSectionData) o;
        final Object this$onboardingBrandCategory = this.onboardingBrandCategory;
        final Object other$onboardingBrandCategory = other.onboardingBrandCategory;
        // A null section on both sides counts as equal; otherwise BffSection's equals decides.
        return this$onboardingBrandCategory == null ? other$onboardingBrandCategory == null : this$onboardingBrandCategory.equals(other$onboardingBrandCategory);
    }

    public BffSection getOnboardingBrandCategory() {
        return onboardingBrandCategory;
    }

    @Override
    public int hashCode() {
        final Object $onboardingBrandCategory = this.onboardingBrandCategory;
        // Gives 0 for a null section, so two instances holding null hash alike, as equals
        // requires.
        return $onboardingBrandCategory == null ? 0 : $onboardingBrandCategory.hashCode();
    }

    @Override
    public String toString() {
        return "OnboardingFavoriteSectionData{" +
                "onboardingBrandCategory=" + onboardingBrandCategory +
                '}';
    }

}
