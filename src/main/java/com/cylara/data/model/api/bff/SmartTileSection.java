/*
 * Wraps SmartTileData as a section's data. Equality needs the exact class, BffSection equality and
 * an equal payload, and the hash combines the superclass hash with the payload hash.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;

@Getter
public class SmartTileSection extends BffSection {

    @SerializedName("data")
    private SmartTileData data;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof SmartTileSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Runs after the exact-class check, so BffSection.equals only compares two
        // SmartTileSection objects.
        if (!super.equals(o)) {
            return false;
        }
        SmartTileSection that = (SmartTileSection) o;
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // The superclass hash times 31 plus the payload hash; for example, 2 and a null payload
        // give 62.
        return super.hashCode() * 31 + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "SmartTileSection{data=" + data + "}";
    }
}
