/*
 * Holds a slideshow's lastModified stamp and its ordered item list as filled by Gson from the
 * matching JSON keys, on top of whatever BffInstance carries. equals and hashCode consider only
 * these two fields.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlideshowData extends BffInstance {

    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("items")
    private List<Item> items;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof SlideshowData;
    }

    /**
     * Compares only lastModified and items and does not call super.equals, so state held in
     * BffInstance plays no part. List equality follows List.equals, which depends on element
     * order.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        final SlideshowData that = (SlideshowData) o;

        if (lastModified != null ? !lastModified.equals(that.lastModified) : that.lastModified != null) {
            return false;
        }
        return items != null ? items.equals(that.items) : that.items == null;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getLastModified() {
        return lastModified;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal instances hash alike.
        int result = lastModified != null ? lastModified.hashCode() : 0;
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    /**
     * Stores the given list reference as is, replacing whatever Gson deserialized.
     */
    public void setItems(final List<Item> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "SlideshowData{" +
               "lastModified='" + lastModified + '\'' +
               ", items=" + items +
               '}';
    }
}
