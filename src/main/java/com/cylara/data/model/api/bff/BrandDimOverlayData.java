/*
 * Holds the brand tiles and the selectable groups that go with them, with value equality over both
 * lists.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Payload of a brand selectable group: the brand tiles, and the links selectable groups (loaded or
 * lazy) that go with them.
 */
public class BrandDimOverlayData implements Serializable {

    @SerializedName("brandTileItems")
    private List<Item> brandTileItems;

    @SerializedName("selectableGroupData")
    private List<BffSection> selectableGroupData;

    public List<Item> getBrandTileItems() {
        return brandTileItems;
    }

    public List<BffSection> getSelectableGroupData() {
        return selectableGroupData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BrandDimOverlayData that = (BrandDimOverlayData) o;
        // List equality goes element by element in order, so the same tiles reordered compare
        // unequal. Each element's own equals decides, which for sections is BffSection's or the
        // subclass's, and two null lists are equal.
        return Objects.equals(brandTileItems, that.brandTileItems)
                && Objects.equals(selectableGroupData, that.selectableGroupData);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same two lists; a null list adds 0.
        return Objects.hash(brandTileItems, selectableGroupData);
    }

    @Override
    public String toString() {
        return "BrandDimOverlayData{brandTileItems=" + brandTileItems + ", selectableGroupData=" + selectableGroupData + "}";
    }
}
