/*
 * Holds one series tile read from JSON by Gson, with each field filled from its SerializedName
 * key, and answers the Tile interface by always asking for the brand logo. Favorite state comes
 * from two places. getFavoriteId and isFavorite look the tile up through FavoriteLookup by v4ID
 * when they are called. favoriteId and favoritedOn keep what the JSON carried, and setFavoriteId
 * replaces the stored id. equals, hashCode and toString read only stored fields, so a change in
 * the lookup result never changes equality or the hash.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import favorites.FavoriteLookup;
import app.userdata.UserFavorite;

import java.io.Serializable;

public class SeriesTile implements Serializable, Tile {
    @SerializedName("instanceID")
    private String instanceID;

    @SerializedName("v4ID")
    private String v4ID;

    @SerializedName("title")
    private String title;

    @SerializedName("shortTitle")
    private String shortTitle;

    @SerializedName("secondaryTitle")
    private String secondaryTitle;

    @SerializedName("tertiaryTitle")
    private String tertiaryTitle;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private BffImage image;

    @SerializedName("gradientStart")
    private GradientColor gradientStart;

    @SerializedName("gradientEnd")
    private GradientColor gradientEnd;

    @SerializedName("labelBadge")
    private String labelBadge;

    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("urlAlias")
    private String urlAlias;

    @SerializedName("seriesName")
    private String seriesName;

    @SerializedName("favoritedOn")
    private String favoritedOn;

    /**
     * Fallback for getFavoriteId; it is returned only when v4ID is null or the lookup finds no
     * favorite.
     */
    @SerializedName("favoriteID")
    private String favoriteId;

    @SerializedName("lightPrimaryColor")
    private GradientColor lightPrimaryColor;

    @SerializedName("darkPrimaryColor")
    private GradientColor darkPrimaryColor;

    /**
     * Held as a plain String here, so Gson can read it only when the JSON value is a string, not
     * an object.
     */
    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;

    @SerializedName("ariaLabel")
    private String ariaLabel;

    /**
     * Read from the brandDisplayTitle key; getBrand returns it under the shorter name.
     */
    @SerializedName("brandDisplayTitle")
    private String brand;

    @SerializedName("portraitPreview")
    private String portraitPreview;

    @SerializedName("posterImage")
    private BffImage posterImage;


    /**
     * A no-argument constructor lets Gson create the object before it sets the fields.
     */
    public SeriesTile(){}

    /**
     * Accepts SeriesTile and any subclass, which is looser than equals, where the classes must
     * match exactly.
     */
    protected boolean canEqual(Object o) {
        return o instanceof SeriesTile;
    }

    /**
     * The answer is true whatever whiteBrandLogo or brand hold, even when both are null.
     */
    @Override
    public boolean shouldShowBrandLogo() {
        return true;
    }

    public String getAriaLabel() {
        return ariaLabel;
    }

    public String getBrand() {
        return brand;
    }

    public GradientColor getDarkPrimaryColor() {
        return darkPrimaryColor;
    }

    public String getDescription() {
        return description;
    }

    /**
     * When the lookup finds a favorite, that favorite's title id is returned even if it is null.
     * The stored favoriteId is used only when v4ID is null or the lookup returns null. Example:
     * with a stored id A and a found favorite whose title id is B, the result is B, so a value set
     * through setFavoriteId is hidden whenever a favorite is found.
     */
    public String getFavoriteId() {
        //attempt to find the favorite, and get its ID -- fallback to the saved favoriteID if not found//
        if (v4ID != null) {
            final UserFavorite favorite = FavoriteLookup.find(v4ID);
            if (favorite != null) {
                return favorite.getTitleId();
            }
        }
        return favoriteId;
    }
    public String getFavoritedOn() {
        return favoritedOn;
    }

    public GradientColor getGradientEnd() {
        return gradientEnd;
    }

    public GradientColor getGradientStart() {
        return gradientStart;
    }

    public BffImage getImage() {
        return image;
    }

    public String getInstanceID() {
        return instanceID;
    }

    public String getLabelBadge() {
        return labelBadge;
    }

    public String getLastModified() {
        return lastModified;
    }


    public GradientColor getLightPrimaryColor() {
        return lightPrimaryColor;
    }

    public String getPortraitPreview() {
        return portraitPreview;
    }

    public BffImage getPosterImage() {
        return posterImage;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTertiaryTitle() {
        return tertiaryTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlAlias() {
        return urlAlias;
    }

    public String getV4ID() {
        return v4ID;
    }

    public String getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    /**
     * Runs a fresh lookup on each call and needs both a found favorite and a non-null title id. It
     * ignores the stored favoriteId and favoritedOn, so a tile can report false while
     * getFavoriteId still returns its stored id.
     */
    public boolean isFavorite() {
        if (v4ID != null) {
            final UserFavorite favorite = FavoriteLookup.find(v4ID);
            return favorite != null && favorite.getTitleId() != null;
        }
        return false;
    }

    /**
     * Overwrites only the stored fallback, which equals and hashCode read, so calling this on a
     * tile held in a HashSet or used as a HashMap key changes its hash and can strand it in the
     * wrong bucket.
     */
    public void setFavoriteId(String correctFavoriteId) {
        favoriteId = correctFavoriteId;
    }

    /**
     * Compares every stored field null-safely in declaration order and requires the exact same
     * class. favoriteId is compared as stored, not through getFavoriteId, so the favorite lookup
     * plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SeriesTile that = (SeriesTile) o;
        if (instanceID != null ? !instanceID.equals(that.instanceID) : that.instanceID != null) return false;
        if (v4ID != null ? !v4ID.equals(that.v4ID) : that.v4ID != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (shortTitle != null ? !shortTitle.equals(that.shortTitle) : that.shortTitle != null) return false;
        if (secondaryTitle != null ? !secondaryTitle.equals(that.secondaryTitle) : that.secondaryTitle != null)
            return false;
        if (tertiaryTitle != null ? !tertiaryTitle.equals(that.tertiaryTitle) : that.tertiaryTitle != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (gradientStart != null ? !gradientStart.equals(that.gradientStart) : that.gradientStart != null)
            return false;
        if (gradientEnd != null ? !gradientEnd.equals(that.gradientEnd) : that.gradientEnd != null) return false;
        if (labelBadge != null ? !labelBadge.equals(that.labelBadge) : that.labelBadge != null) return false;
        if (lastModified != null ? !lastModified.equals(that.lastModified) : that.lastModified != null) return false;
        if (urlAlias != null ? !urlAlias.equals(that.urlAlias) : that.urlAlias != null) return false;
        if (seriesName != null ? !seriesName.equals(that.seriesName) : that.seriesName != null) return false;
        if (favoritedOn != null ? !favoritedOn.equals(that.favoritedOn) : that.favoritedOn != null) return false;
        if (favoriteId != null ? !favoriteId.equals(that.favoriteId) : that.favoriteId != null) return false;
        if (lightPrimaryColor != null ? !lightPrimaryColor.equals(that.lightPrimaryColor) : that.lightPrimaryColor != null)
            return false;
        if (darkPrimaryColor != null ? !darkPrimaryColor.equals(that.darkPrimaryColor) : that.darkPrimaryColor != null)
            return false;
        if (whiteBrandLogo != null ? !whiteBrandLogo.equals(that.whiteBrandLogo) : that.whiteBrandLogo != null)
            return false;
        if (ariaLabel != null ? !ariaLabel.equals(that.ariaLabel) : that.ariaLabel != null) return false;

        if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
        if (portraitPreview != null ? !portraitPreview.equals(that.portraitPreview) : that.portraitPreview != null)
            return false;
        if (posterImage != null ? !posterImage.equals(that.posterImage) : that.posterImage != null) return false;

        return true;
    }

    /**
     * Mixes the same fields equals compares, in the same order, using 31 as the multiplier and 0
     * for null, which keeps equal tiles on equal hashes; with every field null the result is 0.
     */
    @Override
    public int hashCode() {
        int result = instanceID != null ? instanceID.hashCode() : 0;
        result = 31 * result + (v4ID != null ? v4ID.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (shortTitle != null ? shortTitle.hashCode() : 0);
        result = 31 * result + (secondaryTitle != null ? secondaryTitle.hashCode() : 0);
        result = 31 * result + (tertiaryTitle != null ? tertiaryTitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (gradientStart != null ? gradientStart.hashCode() : 0);
        result = 31 * result + (gradientEnd != null ? gradientEnd.hashCode() : 0);
        result = 31 * result + (labelBadge != null ? labelBadge.hashCode() : 0);
        result = 31 * result + (lastModified != null ? lastModified.hashCode() : 0);
        result = 31 * result + (urlAlias != null ? urlAlias.hashCode() : 0);
        result = 31 * result + (seriesName != null ? seriesName.hashCode() : 0);
        result = 31 * result + (favoritedOn != null ? favoritedOn.hashCode() : 0);
        result = 31 * result + (favoriteId != null ? favoriteId.hashCode() : 0);
        result = 31 * result + (lightPrimaryColor != null ? lightPrimaryColor.hashCode() : 0);
        result = 31 * result + (darkPrimaryColor != null ? darkPrimaryColor.hashCode() : 0);
        result = 31 * result + (whiteBrandLogo != null ? whiteBrandLogo.hashCode() : 0);
        result = 31 * result + (ariaLabel != null ? ariaLabel.hashCode() : 0);

        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (portraitPreview != null ? portraitPreview.hashCode() : 0);
        result = 31 * result + (posterImage != null ? posterImage.hashCode() : 0);
        return result;
    }

    /**
     * Prints stored fields only, so the favoriteId shown can differ from what getFavoriteId
     * returns when a favorite is found.
     */
    @Override
    public String toString() {
        return "SeriesTile{" +
                "instanceID='" + instanceID + '\'' +
                ", v4ID='" + v4ID + '\'' +
                ", title='" + title + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", secondaryTitle='" + secondaryTitle + '\'' +
                ", tertiaryTitle='" + tertiaryTitle + '\'' +
                ", description='" + description + '\'' +
                ", image=" + image +
                ", gradientStart=" + gradientStart +
                ", gradientEnd=" + gradientEnd +
                ", labelBadge='" + labelBadge + '\'' +
                ", lastModified='" + lastModified + '\'' +
                ", urlAlias='" + urlAlias + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", favoritedOn='" + favoritedOn + '\'' +
                ", favoriteId='" + favoriteId + '\'' +
                ", lightPrimaryColor=" + lightPrimaryColor +
                ", darkPrimaryColor=" + darkPrimaryColor +
                ", whiteBrandLogo='" + whiteBrandLogo + '\'' +
                ", ariaLabel='" + ariaLabel + '\'' +
                ", brand='" + brand + '\'' +
                ", portraitPreview='" + portraitPreview + '\'' +
                ", posterImage=" + posterImage +
                '}';
    }
}
