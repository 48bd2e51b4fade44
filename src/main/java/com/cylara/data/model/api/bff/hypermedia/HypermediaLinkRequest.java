package com.cylara.data.model.api.bff.hypermedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <pre>This defines the location, method, requestBody and headers levels of a
 * HypermediaLink request.
 * </pre>
 */
@Data
public class HypermediaLinkRequest implements Serializable {
    @SerializedName("location")
    private String location;

    /**
     * The HTTP method arrives as a free-form string and is not validated in this class.
     */
    @SerializedName("method")
    private String method;

    @SerializedName("body")
    private HypermediaRequestBody requestBody;

    /**
     * The header order follows the JSON array, and the list stays null when the key is absent.
     */
    @SerializedName("headers")
    private List<HypermediaRequestHeader> headers;
}
