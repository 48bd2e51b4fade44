/*
 * Holds the content of a description section: description text, a short and an optional title, an
 * image, and a starting gradient color. equals, hashCode and toString cover only description,
 * image, shortTitle and optionalTitle, and none of them calls into BffInstance. Two objects that
 * differ only in inherited state therefore compare equal and hash alike.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;

@Getter
public class DescriptionData extends BffInstance {

    @SerializedName("description")
    private String description;

    @SerializedName("gradientStart")
    private GradientColor gradientStart;

    @SerializedName("image")
    private BffImage image;

    @SerializedName("shortTitle")
    private String shortTitle;

    @SerializedName("optionalTitle")
    private String optionalTitle;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof DescriptionData;
    }

    // gradientStart is not part of equality
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DescriptionData that = (DescriptionData) o;
        return Objects.equals(description, that.description)
                && Objects.equals(image, that.image)
                && Objects.equals(shortTitle, that.shortTitle)
                && Objects.equals(optionalTitle, that.optionalTitle);
    }

    @Override
    public int hashCode() {
        // Folds the four compared fields in the same order as equals, multiplying by 31 after each
        // step, with int overflow wrapping. For example, hashes 1, 2, 3 and 4 give ((1 * 31 + 2) *
        // 31 + 3) * 31 + 4 = 31810.
        int result = Objects.hashCode(description) * 31;
        result = (result + Objects.hashCode(image)) * 31;
        result = (result + Objects.hashCode(shortTitle)) * 31;
        return result + Objects.hashCode(optionalTitle);
    }

    @Override
    public String toString() {
        // gradientStart is left out of the string, just as it is left out of equality.
        return "DescriptionData{description='" + description + "', image=" + image + ", shortTitle='" + shortTitle
                + "', optionalTitle='" + optionalTitle + "'}";
    }

}
