package com.cylara.data.model.api.bff.hypermedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * <pre>This defines the name value pair objects inside the "headers" array
 * of a HypermediaLinkRequest.
 * </pre>
 */
@Data
public class HypermediaRequestHeader implements Serializable {
    /**
     * One entry of the headers array; a repeated name is kept as a separate entry.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;
}
