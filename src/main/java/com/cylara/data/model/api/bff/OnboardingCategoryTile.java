/*
 * Describes one onboarding category tile read by Gson: a title, an image string, a machineName and
 * an ariaLabel, plus the inherited instanceID. equals and hashCode cover the four declared fields
 * in the same order and leave instanceID out, so tiles that differ only in instanceID compare
 * equal. There are no setters here, and values arrive through Gson's field mapping.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

public class OnboardingCategoryTile extends BffInstance {

    @SerializedName("title")
    private String title;
    /**
     * image is a plain string rather than a BffImage, so none of BffImage's sized URL building
     * applies to it.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("machineName")
    private String machineName;
    /**
     * Keys are matched verbatim; a key absent from the JSON leaves its field null.
     */
    @SerializedName("ariaLabel")
    private String ariaLabel;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Requires the exact same class, so a subclass instance never compares equal to a tile.
        if (o == null || getClass() != o.getClass()) return false;
        final OnboardingCategoryTile other = (OnboardingCategoryTile) o;
        final Object this$title = this.title;
        final Object other$title = other.title;
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$image = this.image;
        final Object other$image = other.image;
        if (this$image == null ? other$image != null : !this$image.equals(other$image)) return false;
        final Object this$machineName = this.machineName;
        final Object other$machineName = other.machineName;
        if (this$machineName == null ? other$machineName != null : !this$machineName.equals(other$machineName))
            return false;
        final Object this$ariaLabel = this.ariaLabel;
        final Object other$ariaLabel = other.ariaLabel;
        if (this$ariaLabel == null ? other$ariaLabel != null : !this$ariaLabel.equals(other$ariaLabel)) return false;
        return true;
    }

    public String getAriaLabel() {
        return ariaLabel;
    }

    public String getImage() {
        return image;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Example: with only title set, hashing to t, the result is t times 31 cubed, since each
        // of the three later fields adds one multiply-and-add step.
        final int PRIME = 31;
        int result = 0;
        final Object $title = this.title;
        result = result * PRIME + ($title == null ? 0 : $title.hashCode());
        final Object $image = this.image;
        result = result * PRIME + ($image == null ? 0 : $image.hashCode());
        final Object $machineName = this.machineName;
        result = result * PRIME + ($machineName == null ? 0 : $machineName.hashCode());
        final Object $ariaLabel = this.ariaLabel;
        result = result * PRIME + ($ariaLabel == null ? 0 : $ariaLabel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OnboardingCategoryTile{" +
                "title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", machineName='" + machineName + '\'' +
                ", ariaLabel='" + ariaLabel + '\'' +
                '}';
    }

}
