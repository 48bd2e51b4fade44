/*
 * Holds the data part of a response: an optional page, read from either page or bonanzaPage, and
 * an optional section read from featuredShowsSection. Either field may be absent, and equals,
 * hashCode and toString accept nulls, treating two null fields as equal.
 */
package com.cylara.data.model.api.bff;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;

@Getter
public class BffResponseData {

    @Nullable
    @SerializedName(value = "page", alternate = {"bonanzaPage"})
    private Page page;

    @Nullable
    @SerializedName(value = "featuredShowsSection")
    private BffSection section;

    protected boolean canEqual(Object o) {
        return o instanceof BffResponseData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BffResponseData that = (BffResponseData) o;
        return Objects.equals(page, that.page) && Objects.equals(section, that.section);
    }

    @Override
    public int hashCode() {
        // For example, a null page and a section hash of 7 give 0 * 31 + 7 = 7.
        return Objects.hashCode(page) * 31 + Objects.hashCode(section);
    }

    @Override
    public String toString() {
        return "BffResponseData{page=" + page + ", section=" + section + "}";
    }

}
