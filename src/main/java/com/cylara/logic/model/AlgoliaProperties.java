/*
 * Read-only set of type flags and labels for an item. Gson fills the package-private fields from
 * JSON keys, and AlgoliaProperties$$Parcelable in the same package copies them field by field.
 * There are no setters, so values arrive only through Gson or direct field access from within the
 * package.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlgoliaProperties {

    @SerializedName("entityType")
    String entityType;

    @SerializedName("featured")
    boolean featured;

    @SerializedName("isCollection")
    boolean isCollection;

    @SerializedName("isEpisode")
    boolean isEpisode;

    @SerializedName("isMovie")
    boolean isMovie;

    @SerializedName("isMovieFullVideo")
    boolean isMovieFullVideo;

    @SerializedName("isMovieSegment")
    boolean isMovieSegment;

    @SerializedName("isSegment")
    boolean isSegment;

    @SerializedName("isSeries")
    boolean isSeries;

    @SerializedName("isSingleLiveEvent")
    boolean isSingleLiveEvent;

    @SerializedName("seriesCoordinateLabels")
    ArrayList<String> seriesCoordinateLabels;

    public String getEntityType() {
        return entityType;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public ArrayList<String> getSeriesCoordinateLabels() {
        return seriesCoordinateLabels;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public boolean isEpisode() {
        return isEpisode;
    }

    public boolean isSingleLiveEvent() {
        return isSingleLiveEvent;
    }

    /**
     * Reports the featured field; flags missing from the JSON read as false.
     */
    public boolean isFeatured() {
        return featured;
    }

    public boolean isMovie() {
        return isMovie;
    }

    public boolean isMovieFullVideo() {
        return isMovieFullVideo;
    }

    public boolean isMovieSegment() {
        return isMovieSegment;
    }

    public boolean isSegment() {
        return isSegment;
    }

    public boolean isSeries() {
        return isSeries;
    }
}
