/*
 * Gson reads the JSON "self" key into selfUrl, since the key differs from the field name.
 */
package com.cylara.data.model.api.bff.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class FavoriteLinks implements Serializable {
    @SerializedName("self")
    private String selfUrl;
}
