/*
 * Section subtype whose JSON "data" key holds a ShelfGroupData. Its equals and hashCode first
 * defer to BffSection's versions and then add the payload, so both must agree for two sections to
 * be equal.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

public class ShelfGroupSection extends BffSection {

    @SerializedName("data")
    private ShelfGroupData shelfGroupData;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ShelfGroupSection;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The class check runs first, so super.equals is only ever handed an object of this same
        // class.
        if (!super.equals(o)) return false;
        final ShelfGroupSection other = (ShelfGroupSection) o;
        final Object this$shelfGroupData = this.shelfGroupData;
        final Object other$shelfGroupData = other.shelfGroupData;
        if (this$shelfGroupData == null ? other$shelfGroupData != null : !this$shelfGroupData.equals(other$shelfGroupData))
            return false;
        return true;
    }

    public ShelfGroupData getShelfGroupData() {
        return shelfGroupData;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 0;
        // Example: with super hash s and payload hash p the result is s times 31 plus p; a null
        // payload leaves s times 31.
        result = result * PRIME + super.hashCode();
        final Object $shelfGroupData = this.shelfGroupData;
        result = result * PRIME + ($shelfGroupData == null ? 0 : $shelfGroupData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the payload is printed; nothing from BffSection appears in the text.
        return "ShelfGroupSection{" + "shelfGroupData=" + shelfGroupData + '}';
    }

}
