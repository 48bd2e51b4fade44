/*
 * Holds a serializable response envelope whose data carries one links section, read from the key
 * brandTitleCategories, alongside an untyped error list. The outer class and the inner
 * BrandSeriesData each define exact-class equality and hashing over their own fields. Two
 * envelopes are therefore equal only when their error lists match and their data objects hold
 * equal sections.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.Getter;

@Getter
public class BffResponseLazyBrandSeries implements Serializable {
    @SerializedName("data")
    private BrandSeriesData data;

    @SerializedName("errors")
    private List<Object> errors;

    protected boolean canEqual(Object o) {
        return o instanceof BffResponseLazyBrandSeries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BffResponseLazyBrandSeries that = (BffResponseLazyBrandSeries) o;
        return Objects.equals(data, that.data) && Objects.equals(errors, that.errors);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; for example, a data hash of 3 and an errors hash of 4 give 3 *
        // 31 + 4 = 97.
        return Objects.hashCode(data) * 31 + Objects.hashCode(errors);
    }

    @Override
    public String toString() {
        return "BffResponseLazyBrandSeries{data=" + data + ", errors=" + errors + "}";
    }

    @Getter
    public class BrandSeriesData implements Serializable {
        /**
         * The JSON key is brandTitleCategories, while the Lombok getter is
         * getLinksSelectableGroupSection.
         */
        @SerializedName("brandTitleCategories")
        private LinksSection linksSelectableGroupSection;

        /**
         * Only the instanceof check is defined; equals and hashCode below compare the section by
         * content.
         */
        protected boolean canEqual(Object o) {
            return o instanceof BrandSeriesData;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            BrandSeriesData that = (BrandSeriesData) o;
            return Objects.equals(linksSelectableGroupSection, that.linksSelectableGroupSection);
        }

        @Override
        public int hashCode() {
            // Gives 0 when the section is null, which is consistent with equals treating two null
            // sections as equal.
            return Objects.hashCode(linksSelectableGroupSection);
        }
    }
}
