/*
 * Gson model holding one season number, read from the JSON key seasonNumber.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

public class AlgoliaSeason {

    @SerializedName("seasonNumber")
    int seasonNumber;

    public int getSeasonNumber() {
        return seasonNumber;
    }
}
