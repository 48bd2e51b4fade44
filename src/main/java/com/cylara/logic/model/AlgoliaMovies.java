/*
 * Plain data object for one movie record. Gson fills it from JSON, with keys mapped onto the
 * public fields by @SerializedName, and AlgoliaMovies$$Parcelable carries it between Android
 * components by reading and writing the fields directly. Getters and setters pass straight through
 * to those fields; getKeyArtWithLogoNullSafe is the only accessor that substitutes a value.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Has only the implicit no-argument constructor, which the parcel reader calls. Fields absent from
 * the JSON keep their defaults of null, false or 0.
 */
public class AlgoliaMovies {

    @SerializedName("analyticsTitle")
    public String analyticsTitle;

    /**
     * Lists are held by reference: getters hand back this same list and setters store the caller's
     * list, so edits on either side affect this object.
     */
    @SerializedName("brands")
    public ArrayList<AlgoliaBrand> brands;

    @SerializedName("colors")
    public Color colors;

    @SerializedName("frontEnds")
    public ArrayList<String> frontEnds;

    @SerializedName("genres")
    public ArrayList<String> genres;

    /**
     * Primitive flags cannot express absence, so a missing JSON key and an explicit false both
     * read as false.
     */
    @SerializedName("isCoppaCompliant")
    public boolean isCoppaCompliant;

    @SerializedName("isPromotable")
    public boolean isPromotable;

    @SerializedName("lastModified")
    public long lastModified;

    @SerializedName("lastUpsert")
    public long lastUpsert;

    @SerializedName("longDescription")
    public String longDescription;

    @SerializedName("longDisplayTitle")
    public String longDisplayTitle;

    @SerializedName("poster")
    public AlgoliaImageObject poster;

    @SerializedName("shortDescription")
    public String shortDescription;

    @SerializedName("shortDisplayTitle")
    public String shortDisplayTitle;

    @SerializedName("sortTitle")
    public String sortTitle;

    @SerializedName("titleArt")
    public AlgoliaImageObject titleArt;

    @SerializedName("tuneIn")
    public String tuneIn;

    /**
     * Colors are kept as raw strings; this class does no parsing or checking of them.
     */
    @SerializedName("tvosBackgroundColors")
    public ArrayList<String> tvosBackgroundColors;

    @SerializedName("urlAlias")
    public String urlAlias;

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public ArrayList<AlgoliaBrand> getBrands() {
        return brands;
    }

    public Color getColors() {
        return colors;
    }

    public ArrayList<String> getFrontEnds() {
        return frontEnds;
    }

    public ArrayList<String> getGenres() {
        return genres;
    }

    /**
     * Returns poster when it is set. Otherwise it returns a new empty AlgoliaImageObject, created
     * on every call and never stored, so callers need no null check but changes made to that
     * fallback are lost.
     */
    public AlgoliaImageObject getKeyArtWithLogoNullSafe() {
        return getPoster() == null ? new AlgoliaImageObject() : getPoster();
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getLongDisplayTitle() {
        return longDisplayTitle;
    }

    public AlgoliaImageObject getPoster() {
        return poster;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getShortDisplayTitle() {
        return shortDisplayTitle;
    }

    public String getSortTitle() {
        return sortTitle;
    }

    public AlgoliaImageObject getTitleArt() {
        return titleArt;
    }

    public String getTuneIn() {
        return tuneIn;
    }

    public ArrayList<String> getTvosBackgroundColors() {
        return tvosBackgroundColors;
    }

    public String getUrlAlias() {
        return urlAlias;
    }

    public void setAnalyticsTitle(String analyticsTitle) {
        this.analyticsTitle = analyticsTitle;
    }

    public void setBrands(ArrayList<AlgoliaBrand> brands) {
        this.brands = brands;
    }

    public void setColors(Color colors) {
        this.colors = colors;
    }

    public void setFrontEnds(ArrayList<String> frontEnds) {
        this.frontEnds = frontEnds;
    }

    public void setGenres(ArrayList<String> genres) {
        this.genres = genres;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setLongDisplayTitle(String longDisplayTitle) {
        this.longDisplayTitle = longDisplayTitle;
    }

    public void setPoster(AlgoliaImageObject poster) {
        this.poster = poster;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setShortDisplayTitle(String shortDisplayTitle) {
        this.shortDisplayTitle = shortDisplayTitle;
    }

    public void setSortTitle(String sortTitle) {
        this.sortTitle = sortTitle;
    }

    public void setTitleArt(AlgoliaImageObject titleArt) {
        this.titleArt = titleArt;
    }

    public void setTuneIn(String tuneIn) {
        this.tuneIn = tuneIn;
    }

    public void setTvosBackgroundColors(ArrayList<String> tvosBackgroundColors) {
        this.tvosBackgroundColors = tvosBackgroundColors;
    }

    public void setUrlAlias(String urlAlias) {
        this.urlAlias = urlAlias;
    }
}
