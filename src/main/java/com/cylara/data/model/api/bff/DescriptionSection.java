/*
 * Wraps one DescriptionData as a section's data. equals and hashCode depend only on that payload
 * and the exact runtime class, not on any BffSection state.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;

@Getter
public class DescriptionSection extends BffSection {

    @SerializedName("data")
    private DescriptionData data;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof DescriptionSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DescriptionSection that = (DescriptionSection) o;
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // Equal to the payload's hash, or 0 when data is null.
        return Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "DescriptionSection{data=" + data + "}";
    }

}
