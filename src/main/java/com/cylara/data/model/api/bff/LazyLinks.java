/*
 * Stands in for a links selectable group that has not been fetched yet. Its data block gives the
 * query name and the variables to run it with, and equality covers the base section fields plus
 * that block.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

/**
 * Section ("LazyLinksSelectableGroup") that stands for a links selectable group still to be
 * loaded: its "data" names the query and the variables to load it with.
 */
public class LazyLinks extends BffSection {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof LazyLinks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal; the base fields are checked first,
        // then the two data blocks.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return Objects.equals(data, ((LazyLinks) o).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "LazyLinks{data=" + data + "}";
    }

    public static class Data implements Serializable {

        @SerializedName("queryName")
        private String queryName;

        /**
         * Values are typed Object, so a variable may come back as text, a number, a boolean or a
         * nested structure, depending on the JSON.
         */
        @SerializedName("queryVariables")
        private HashMap<String, Object> variables;

        public String getQueryName() {
            return queryName;
        }

        public HashMap<String, Object> getVariables() {
            return variables;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Data that = (Data) o;
            // HashMap equality compares entry sets, so the same variables in any order are equal;
            // a null map is equal only to null.
            return Objects.equals(queryName, that.queryName) && Objects.equals(variables, that.variables);
        }

        @Override
        public int hashCode() {
            return Objects.hash(queryName, variables);
        }

        @Override
        public String toString() {
            return "Data{queryName=" + queryName + ", variables=" + variables + "}";
        }
    }
}
