/*
 * Holds the content of a hero section: up to three titles, a main image with an optional compact
 * image and title logo, a favorite id with its hypermedia favorite action, and a nested smart
 * tile. equals, hashCode and toString each cover all nine declared fields and ignore BffInstance
 * state. equals requires the exact runtime class.
 */
package com.cylara.data.model.api.bff;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.hypermedia.HypermediaActions;

import java.util.Objects;

import lombok.Getter;

@Getter
public class HeroData extends BffInstance {

    @SerializedName("title")
    private String title;

    @Nullable
    @SerializedName(value = "secondaryTitle")
    private String secondaryTitle;

    @Nullable
    @SerializedName(value = "tertiaryTitle")
    private String tertiaryTitle;

    @SerializedName("image")
    private BffImage image;

    @Nullable
    @SerializedName(value = "compactImage")
    private BffImage compactImage;

    /**
     * The JSON key is favoriteID with a capital ID, while the field and getter use favoriteId.
     */
    @SerializedName("favoriteID")
    private String favoriteId;

    @SerializedName("favoriteInteraction")
    private HypermediaActions favoriteInteraction;

    /**
     * SmartTile declares no equals or hashCode of its own, so comparing this field uses whatever
     * it inherits from Item.
     */
    @SerializedName("smartTile")
    private SmartTile smartTile;

    @Nullable
    @SerializedName(value = "titleLogo")
    private BffImage titleLogo;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof HeroData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HeroData that = (HeroData) o;
        // The fields are compared in declaration order, and the check stops at the first mismatch.
        return Objects.equals(title, that.title)
                && Objects.equals(secondaryTitle, that.secondaryTitle)
                && Objects.equals(tertiaryTitle, that.tertiaryTitle)
                && Objects.equals(image, that.image)
                && Objects.equals(compactImage, that.compactImage)
                && Objects.equals(favoriteId, that.favoriteId)
                && Objects.equals(favoriteInteraction, that.favoriteInteraction)
                && Objects.equals(smartTile, that.smartTile)
                && Objects.equals(titleLogo, that.titleLogo);
    }

    @Override
    public int hashCode() {
        // Folds all nine fields in declaration order, multiplying by 31 after each step, with int
        // overflow wrapping. For example, with only title set (hash h) and every other field null,
        // the result is h * 31^8.
        int result = Objects.hashCode(title) * 31;
        result = (result + Objects.hashCode(secondaryTitle)) * 31;
        result = (result + Objects.hashCode(tertiaryTitle)) * 31;
        result = (result + Objects.hashCode(image)) * 31;
        result = (result + Objects.hashCode(compactImage)) * 31;
        result = (result + Objects.hashCode(favoriteId)) * 31;
        result = (result + Objects.hashCode(favoriteInteraction)) * 31;
        result = (result + Objects.hashCode(smartTile)) * 31;
        return result + Objects.hashCode(titleLogo);
    }

    @Override
    public String toString() {
        return "HeroData{title='" + title + "', secondaryTitle='" + secondaryTitle + "', tertiaryTitle='"
                + tertiaryTitle + "', image=" + image + ", compactImage=" + compactImage + ", favoriteId='" + favoriteId
                + "', favoriteInteraction=" + favoriteInteraction + ", smartTile=" + smartTile + ", titleLogo="
                + titleLogo + "}";
    }

}
