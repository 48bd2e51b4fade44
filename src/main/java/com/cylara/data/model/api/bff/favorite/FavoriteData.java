/*
 * Gson fills a favorite's type, id, nested attributes and links from same-named JSON keys; the
 * nested types are Serializable too, so the whole object can be serialized.
 */
package com.cylara.data.model.api.bff.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class FavoriteData implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("attributes")
    private FavoriteAttributes attributes;
    @SerializedName("id")
    private String id;
    @SerializedName("links")
    private FavoriteLinks links;
}
