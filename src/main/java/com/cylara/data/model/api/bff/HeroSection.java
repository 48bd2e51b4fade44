/*
 * Wraps one HeroData as a section's data. Equality needs the exact class and an equal payload, and
 * the hash is taken from the payload alone, so sections with equal hero content match whatever
 * their BffSection state.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;

@Getter
public class HeroSection extends BffSection {

    @SerializedName("data")
    private HeroData data;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof HeroSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HeroSection that = (HeroSection) o;
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null payload.
        return Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "HeroSection{data=" + data + "}";
    }

}
