/*
 * Wraps the links selectable group payload in a section, and extends BffSection's equality and
 * hash with it.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Section ("LinksSelectableGroup") of tabs, each opening one of its sections; its "data" key
 * deserializes to CategoryData.
 */
public class LinksSection extends BffSection {

    @SerializedName("data")
    private CategoryData data;

    public CategoryData getData() {
        return data;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof LinksSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        // CategoryData's equals leaves out title and optionalTitle, so two groups that differ only
        // in those titles compare equal here.
        return Objects.equals(data, ((LinksSection) o).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        // Prints the payload only, not the base section fields.
        return "LinksSection{data=" + data + "}";
    }
}
