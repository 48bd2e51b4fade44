/*
 * Holds a titled list of BffSection entries read from the JSON keys "listTitle" and "items", plus
 * the inherited instanceID. equals and hashCode both use listTitle and then shelfSections, and
 * instanceID takes part in neither.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShelfGroupData extends BffInstance {

    @SerializedName("listTitle")
    private String listTitle;
    /**
     * The list is declared with element type BffSection, so each element is handled through that
     * base type here.
     */
    @SerializedName("items")
    private List<BffSection> shelfSections;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ShelfGroupData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Compares exact classes, then each field null-safely; the list is compared element by
        // element in order.
        if (o == null || getClass() != o.getClass()) return false;
        final ShelfGroupData other = (ShelfGroupData) o;
        final Object this$listTitle = this.listTitle;
        final Object other$listTitle = other.listTitle;
        if (this$listTitle == null ? other$listTitle != null : !this$listTitle.equals(other$listTitle))
            return false;
        final Object this$shelfSections = this.shelfSections;
        final Object other$shelfSections = other.shelfSections;
        if (this$shelfSections == null ? other$shelfSections != null : !this$shelfSections.equals(other$shelfSections))
            return false;
        return true;
    }

    public String getListTitle() {
        return listTitle;
    }

    public List<BffSection> getShelfSections() {
        return shelfSections;
    }

    @Override
    public int hashCode() {
        // With listTitle hash a and list hash b the result is a times 31 plus b. A null list adds
        // 0, while an empty list adds 1, the value the List contract fixes for an empty list.
        final int PRIME = 31;
        int result = 0;
        final Object $listTitle = this.listTitle;
        result = result * PRIME + ($listTitle == null ? 0 : $listTitle.hashCode());
        final Object $shelfSections = this.shelfSections;
        result = result * PRIME + ($shelfSections == null ? 0 : $shelfSections.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ShelfGroupData{" +
                "listTitle='" + listTitle + '\'' +
                ", shelfSections=" + shelfSections +
                '}';
    }

}
