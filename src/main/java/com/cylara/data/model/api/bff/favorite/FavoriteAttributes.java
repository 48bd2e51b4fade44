/*
 * Gson maps the JSON "created" key onto a string, kept unparsed; Lombok @Data adds accessors.
 */
package com.cylara.data.model.api.bff.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class FavoriteAttributes implements Serializable {
    @SerializedName("created")
    private String created;
}
