/*
 * Holds episode or segment metadata that Gson fills from the JSON keys named in @SerializedName
 * and that AlgoliaEpisegment$$Parcelable moves through an Android Parcel. Fields are
 * package-private so that wrapper can read and set them directly. Getters return stored values,
 * except that getFirstGenre and getProgrammingType reduce each list to its first element.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class AlgoliaEpisegment {

    @SerializedName("title")
    String title;

    @SerializedName("shortDescription")
    String shortDescription;

    @SerializedName("longDescription")
    String longDescription;

    @SerializedName("episodeNumber")
    int episodeNumber;

    @SerializedName("airDate")
    long airDate;

    @SerializedName("genres")
    ArrayList<String> genres;

    @SerializedName("programmingType")
    ArrayList<String> programmingType;

    public long getAirDate() {
        return airDate;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getFirstGenre() {
        // A null or empty list gives null, otherwise index 0; ["Drama","Comedy"] gives "Drama".
        if (genres != null && genres.size() > 0) {
            return genres.get(0);
        } else {
            return null;
        }
    }

    public ArrayList<String> getGenres() {
        return genres;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getProgrammingType() {
        // Only the first programming type is returned, or null when the list is null or empty.
        if (programmingType != null && programmingType.size() > 0) {
            return programmingType.get(0);
        } else {
            return null;
        }
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleNullSafe() {
        // An empty string replaces a null title so callers need no null check.
        return (title != null) ? title : "";
    }

}
