/*
 * Section subtype carrying a ShelfData payload under the JSON "data" key and a list of treatment
 * names under "treatments". equals and hashCode chain to BffSection and then add data; treatment
 * is read but takes part in neither, nor in toString.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShelfSection extends BffSection {

    @SerializedName("data")
    private ShelfData data;

    /** The shelf's display treatments (e.g. "smarterContinueWatching"); null when the page gives none. */
    @SerializedName("treatments")
    private List<String> treatment;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ShelfSection;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Runs after the exact-class check, so BffSection's equals is only given objects of this
        // class.
        if (!super.equals(o)) return false;
        final ShelfSection other = (ShelfSection) o;
        final Object this$data = this.data;
        final Object other$data = other.data;
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    public ShelfData getData() {
        return data;
    }

    /**
     * Returns the list reference held in the field, with no copy, so changes made to it show
     * through this object.
     */
    public List<String> getTreatment() {
        return treatment;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 0;
        // Same fold as ShelfGroupSection: the super hash times 31 plus the data hash, with 0 for
        // null data.
        result = result * PRIME + super.hashCode();
        final Object $data = this.data;
        result = result * PRIME + ($data == null ? 0 : $data.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ShelfSection{" +
                "data=" + data +
                '}';
    }
}
