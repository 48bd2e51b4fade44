/*
 * Wraps the brand selectable group payload in a section, and extends BffSection's equality and
 * hash with that payload.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Section ("BrandSelectableGroup") of brand tiles over the selectable groups of each brand; its
 * "data" key deserializes to BrandDimOverlayData.
 */
public class BrandDimOverlayBinding extends BffSection {

    @SerializedName("data")
    private BrandDimOverlayData data;

    public BrandDimOverlayData getData() {
        return data;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BrandDimOverlayBinding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class before super.equals compares component, meta and
        // analytics; then the payloads are compared null-safely.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(data, ((BrandDimOverlayBinding) o).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        // Prints only the payload; the base fields are not shown.
        return "BrandDimOverlayBinding{data=" + data + "}";
    }
}
