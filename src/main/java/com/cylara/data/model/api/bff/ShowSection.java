/*
 * Models a grid section whose "data" object Gson maps to GridData, holding the tiles and an
 * optional lazy component for the next page. Equality builds on BffSection's: equals requires the
 * same runtime class and equal base fields, then compares the grid data. hashCode mixes the base
 * hash with the grid's in the same way.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Grid section ("Grid") of show tiles; its "data" key holds the tiles and, when the grid has more
 * pages, the lazy component that loads the next one.
 */
public class ShowSection extends BffSection {

    /**
     * Null when the payload has no "data" key.
     */
    @SerializedName("data")
    private GridData gridData;

    public GridData getGridData() {
        return gridData;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ShowSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(gridData, ((ShowSection) o).gridData);
    }

    @Override
    public int hashCode() {
        // Base hash times 31 plus the grid's hash, which is zero for a null grid; for example,
        // base 2 and grid 5 give 67.
        return super.hashCode() * 31 + Objects.hashCode(gridData);
    }

    @Override
    public String toString() {
        return "ShowSection{gridData=" + gridData + "}";
    }

    public static class GridData implements Serializable {

        @SerializedName("listTitle")
        private String listTitle;

        @SerializedName("items")
        private List<Item> items;

        @SerializedName("moreItems")
        private LazyComponent moreItems;

        public String getListTitle() {
            return listTitle;
        }

        public List<Item> getItems() {
            return items;
        }

        public LazyComponent getMoreItems() {
            return moreItems;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GridData that = (GridData) o;
            // listTitle is left out, so grids with the same items and lazy component but different
            // titles are equal; hashCode matches that.
            return Objects.equals(items, that.items) && Objects.equals(moreItems, that.moreItems);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items, moreItems);
        }

        @Override
        public String toString() {
            return "GridData{items=" + items + ", moreItems=" + moreItems + "}";
        }
    }
}
