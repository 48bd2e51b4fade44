/*
 * Models a stack section whose "data" key Gson maps to StackData. Equality and hashing add that
 * data to BffSection's own, so two stacks match only when their base fields and their data both
 * match.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Stack section ("Stack"): its "data" key deserializes to StackData (the list title and the items).
 */
public class StackSection extends BffSection {

    @SerializedName("data")
    private StackData data;

    public StackData getData() {
        return data;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof StackSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base check runs first, so stacks whose shared section fields differ are unequal
        // whatever their data.
        if (!super.equals(o)) return false;
        return Objects.equals(data, ((StackSection) o).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "StackSection{data=" + data + "}";
    }
}
