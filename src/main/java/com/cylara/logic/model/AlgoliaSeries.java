package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the series record of a search hit; the SerializedName keys must match the
 * incoming JSON field names.
 */
public class AlgoliaSeries {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public String getTitleNullSafe() {
        return title != null ? title : "";
    }
}
