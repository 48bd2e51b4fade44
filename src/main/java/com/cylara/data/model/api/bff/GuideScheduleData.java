/*
 * Holds a guide schedule's brand colours, logos, titles and program list as read by Gson, on top
 * of the instanceID from BffInstance. equals compares all seven declared fields with null-safe
 * checks, and hashCode folds the same seven in the same order, so equal objects hash alike.
 * instanceID takes part in neither. toString prints every declared field.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuideScheduleData extends BffInstance {

    /**
     * Light and dark variants of the primary colour; the JSON keys match the field names exactly.
     */
    @SerializedName("lightPrimaryColor")
    private GradientColor lightPrimaryColor;
    @SerializedName("darkPrimaryColor")
    private GradientColor darkPrimaryColor;
    /**
     * Each logo is a BffImage, whose own equals compares only its URL; the equality check below
     * relies on that for these two fields.
     */
    @SerializedName("whiteBrandLogo")
    private BffImage whiteBrandLogo;
    @SerializedName("colorBrandLogo")
    private BffImage colorBrandLogo;
    @SerializedName("brandDisplayTitle")
    private String brandDisplayTitle;
    @SerializedName("secondaryTitle")
    private String secondaryTitle;
    /**
     * The list is compared by element order and each element's equals, as the java.util.List
     * contract requires.
     */
    @SerializedName("programs")
    private List<GuideProgramItem> programs;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GuideScheduleData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // An exact class match, not canEqual, decides type compatibility here, so a subclass
        // object compares unequal even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        final GuideScheduleData other = (GuideScheduleData) o;
        final Object this$lightPrimaryColor = this.lightPrimaryColor;
        final Object other$lightPrimaryColor = other.lightPrimaryColor;
        if (this$lightPrimaryColor == null ? other$lightPrimaryColor != null : !this$lightPrimaryColor.equals(other$lightPrimaryColor))
            return false;
        final Object this$darkPrimaryColor = this.darkPrimaryColor;
        final Object other$darkPrimaryColor = other.darkPrimaryColor;
        if (this$darkPrimaryColor == null ? other$darkPrimaryColor != null : !this$darkPrimaryColor.equals(other$darkPrimaryColor))
            return false;
        final Object this$whiteBrandLogo = this.whiteBrandLogo;
        final Object other$whiteBrandLogo = other.whiteBrandLogo;
        if (this$whiteBrandLogo == null ? other$whiteBrandLogo != null : !this$whiteBrandLogo.equals(other$whiteBrandLogo))
            return false;
        final Object this$colorBrandLogo = this.colorBrandLogo;
        final Object other$colorBrandLogo = other.colorBrandLogo;
        if (this$colorBrandLogo == null ? other$colorBrandLogo != null : !this$colorBrandLogo.equals(other$colorBrandLogo))
            return false;
        final Object this$brandDisplayTitle = this.brandDisplayTitle;
        final Object other$brandDisplayTitle = other.brandDisplayTitle;
        if (this$brandDisplayTitle == null ? other$brandDisplayTitle != null : !this$brandDisplayTitle.equals(other$brandDisplayTitle))
            return false;
        final Object this$secondaryTitle = this.secondaryTitle;
        final Object other$secondaryTitle = other.secondaryTitle;
        if (this$secondaryTitle == null ? other$secondaryTitle != null : !this$secondaryTitle.equals(other$secondaryTitle))
            return false;
        final Object this$programs = this.programs;
        final Object other$programs = other.programs;
        // Each check returns false at the first differing field, so reaching this line means all
        // seven matched.
        if (this$programs == null ? other$programs != null : !this$programs.equals(other$programs)) return false;
        return true;
    }

    public String getBrandDisplayTitle() {
        return brandDisplayTitle;
    }

    public BffImage getColorBrandLogo() {
        return colorBrandLogo;
    }

    public GradientColor getDarkPrimaryColor() {
        return darkPrimaryColor;
    }

    public GradientColor getLightPrimaryColor() {
        return lightPrimaryColor;
    }

    /**
     * Returns the stored list reference itself, so the caller sees the same list object, not a
     * copy.
     */
    public List<GuideProgramItem> getPrograms() {
        return programs;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public BffImage getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold starting from 0, where a null field contributes 0. With only
        // programs set to a list hashing to h the result is h, while a lone lightPrimaryColor hash
        // c becomes c times 31 to the sixth power, wrapping silently on int overflow.
        final int PRIME = 31;
        int result = 0;
        final Object $lightPrimaryColor = this.lightPrimaryColor;
        result = result * PRIME + ($lightPrimaryColor == null ? 0 : $lightPrimaryColor.hashCode());
        final Object $darkPrimaryColor = this.darkPrimaryColor;
        result = result * PRIME + ($darkPrimaryColor == null ? 0 : $darkPrimaryColor.hashCode());
        final Object $whiteBrandLogo = this.whiteBrandLogo;
        result = result * PRIME + ($whiteBrandLogo == null ? 0 : $whiteBrandLogo.hashCode());
        final Object $colorBrandLogo = this.colorBrandLogo;
        result = result * PRIME + ($colorBrandLogo == null ? 0 : $colorBrandLogo.hashCode());
        final Object $brandDisplayTitle = this.brandDisplayTitle;
        result = result * PRIME + ($brandDisplayTitle == null ? 0 : $brandDisplayTitle.hashCode());
        final Object $secondaryTitle = this.secondaryTitle;
        result = result * PRIME + ($secondaryTitle == null ? 0 : $secondaryTitle.hashCode());
        final Object $programs = this.programs;
        result = result * PRIME + ($programs == null ? 0 : $programs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Strings are quoted, nested objects print through their own toString, and instanceID does
        // not appear.
        return "GuideScheduleData{" +
                "lightPrimaryColor=" + lightPrimaryColor +
                ", darkPrimaryColor=" + darkPrimaryColor +
                ", whiteBrandLogo=" + whiteBrandLogo +
                ", colorBrandLogo=" + colorBrandLogo +
                ", brandDisplayTitle='" + brandDisplayTitle + '\'' +
                ", secondaryTitle='" + secondaryTitle + '\'' +
                ", programs=" + programs +
                '}';
    }

}
