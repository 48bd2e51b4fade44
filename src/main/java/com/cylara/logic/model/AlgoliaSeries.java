package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for the series record of a search hit; the SerializedName keys must match the
 * incoming JSON field names.
 */
public class AlgoliaSeries {
    @SerializedName("title")
    private String title;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("brands")
    private ArrayList<AlgoliaBrand> brands;

    @SerializedName("titleArt")
    private AlgoliaImageObject titleArt;

    @SerializedName("urlAlias")
    private String urlAlias;

    public String getTitle() {
        return title;
    }

    public String getUrlAlias() {
        return urlAlias;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public ArrayList<AlgoliaBrand> getBrands() {
        return brands;
    }

    public AlgoliaImageObject getTitleArt() {
        return titleArt;
    }

    public String getTitleNullSafe() {
        return title != null ? title : "";
    }
}
