/*
 * Serializable model of a call-to-action entry read from JSON. It holds its component kind, meta,
 * treatment strings, link data and analytics. Equality, hashing and text form cover all five
 * fields, so two entries read from the same JSON compare equal.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class CtaItem implements Serializable {

    @Getter
    @SerializedName("component")
    private CtaLinkType component;

    @Getter
    @SerializedName("meta")
    private Meta meta;

    @Getter
    @SerializedName("treatments")
    private List<String> treatment;

    @SerializedName("data")
    @Getter
    @Setter
    private CtaLink ctaLink;

    @SerializedName("analytics")
    @Getter
    private CtaLinkAnalytics analytics;

    protected boolean canEqual(Object other) {
        return other instanceof CtaItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This compares the exact class rather than using canEqual, so a subclass instance is
        // never equal to a CtaItem, even with equal fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CtaItem other = (CtaItem) o;
        // Enum constants are singletons, so comparing references is enough, and two null
        // components count as equal.
        if (component != other.component) {
            return false;
        }
        if (meta != null ? !meta.equals(other.meta) : other.meta != null) {
            return false;
        }
        if (treatment != null ? !treatment.equals(other.treatment) : other.treatment != null) {
            return false;
        }
        if (ctaLink != null ? !ctaLink.equals(other.ctaLink) : other.ctaLink != null) {
            return false;
        }
        return analytics != null ? analytics.equals(other.analytics) : other.analytics == null;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and then multiplied by 31, with null counting as 0. For
        // example, a component hash of 5 with every other field null gives 155, 4805, 148955, then
        // 4617605.
        int result = (component != null ? component.hashCode() : 0) * 31;
        result = (result + (meta != null ? meta.hashCode() : 0)) * 31;
        result = (result + (treatment != null ? treatment.hashCode() : 0)) * 31;
        result = (result + (ctaLink != null ? ctaLink.hashCode() : 0)) * 31;
        return result + (analytics != null ? analytics.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CTA{component=" + component + ", meta=" + meta + ", treatment=" + treatment + ", ctaLink=" + ctaLink
                + ", analytics=" + analytics + "}";
    }

    enum CtaLinkType {
        @SerializedName("CTALink") CTA_LINK,
        UNKNOWN
    }
}
