/*
 * Top-level favorite response: Gson fills data, links and meta from the same-named JSON keys, and
 * FavoriteLinks is used both here and inside FavoriteData.
 */
package com.cylara.data.model.api.bff.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class FavoriteResponse implements Serializable {
    @SerializedName("data")
    private FavoriteData data;
    @SerializedName("links")
    private FavoriteLinks links;
    @SerializedName("meta")
    private FavoriteMeta meta;

}
