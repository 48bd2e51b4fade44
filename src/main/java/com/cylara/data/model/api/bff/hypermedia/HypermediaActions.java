package com.cylara.data.model.api.bff.hypermedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * <pre>Holds the "default" and "undo" links of a hypermedia action.
 * </pre>
 */
@Data
public class HypermediaActions implements Serializable {
    /**
     * Gson binds the JSON key "default" here because default is a Java keyword and cannot be a
     * field name.
     */
    @SerializedName("default")
    private HypermediaLink defaultLink;

    @SerializedName("undo")
    private HypermediaLink undoLink;
}
