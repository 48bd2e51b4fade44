/*
 * Section subtype whose JSON "data" key is read into a GuideData payload; equality and hashing
 * depend only on that payload.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

public class GuideSection extends BffSection {

    @SerializedName("data")
    private GuideData guideData;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GuideSection;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Unlike ShelfSection, this equals does not call super.equals, so only guideData decides
        // equality once the classes match.
        if (o == null || getClass() != o.getClass()) return false;
        final GuideSection other = (GuideSection) o;
        final Object this$guideData = this.guideData;
        final Object other$guideData = other.guideData;
        if (this$guideData == null ? other$guideData != null : !this$guideData.equals(other$guideData)) return false;
        return true;
    }

    public GuideData getGuideData() {
        return guideData;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        // Starting from 0, one fold step leaves the result equal to guideData's hash, or 0 when it
        // is null.
        int result = 0;
        final Object $guideData = this.guideData;
        result = result * PRIME + ($guideData == null ? 0 : $guideData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GuideSection{" +
                "guideData=" + guideData +
                '}';
    }



}
