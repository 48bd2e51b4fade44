/*
 * Wraps SlideshowData as a section's data. Unlike the hero and description sections, its equality
 * also defers to BffSection.equals, and its hash mixes in the superclass hash.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;

@Getter
public class SlideshowSection extends BffSection {

    @SerializedName("data")
    private SlideshowData data;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof SlideshowSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Runs after the exact-class check, so the superclass comparison only ever sees another
        // SlideshowSection.
        if (!super.equals(o)) {
            return false;
        }
        SlideshowSection that = (SlideshowSection) o;
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // For example, a superclass hash of 1 and a data hash of 5 give 1 * 31 + 5 = 36.
        return super.hashCode() * 31 + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "SlideshowSection{data=" + data + "}";
    }

}
