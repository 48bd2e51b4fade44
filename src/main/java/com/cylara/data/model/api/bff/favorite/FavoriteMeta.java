/*
 * Holds response metadata: Gson reads "homepagePrefetch" into a primitive int, so a missing key
 * leaves 0, and "version" into a string.
 */
package com.cylara.data.model.api.bff.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class FavoriteMeta implements Serializable {
    @SerializedName("homepagePrefetch")
    private int homepagePrefetch;
    @SerializedName("version")
    private String version;
}
