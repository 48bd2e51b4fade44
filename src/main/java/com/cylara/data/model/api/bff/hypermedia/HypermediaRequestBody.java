package com.cylara.data.model.api.bff.hypermedia;

import com.google.gson.JsonObject;

import java.io.Serializable;

import lombok.Data;

/**
 * <pre>This defines the body level of a HypermediaLinkRequest.
 * </pre>
 */
@Data
public class HypermediaRequestBody implements Serializable {
    /**
     * This field is final with no SerializedName, so Lombok puts it in the required constructor
     * and Gson maps it by the field name "body".
     */
    private final JsonObject body;
}
