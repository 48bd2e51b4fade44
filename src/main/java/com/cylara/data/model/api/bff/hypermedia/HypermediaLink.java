package com.cylara.data.model.api.bff.hypermedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * <pre>This defines the linkTitle, rel and request levels of a HypermediaActions link.
 * </pre>
 */
@Data
public class HypermediaLink implements Serializable {
    @SerializedName("linkTitle")
    private String linkTitle;

    /**
     * The rel value is kept as a raw string; nothing here checks it against a fixed set.
     */
    @SerializedName("rel")
    private String rel;

    @SerializedName("request")
    private HypermediaLinkRequest request;
}
