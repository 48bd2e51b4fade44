/*
 * Gson request body built through the Lombok builder, carrying a query, its operation name,
 * variables and extensions as public final fields set once at build time.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import lombok.Builder;

@Builder
public class BffRequestPassthrough {

    @SerializedName("extensions")
    public final BffRequest.Extensions extensions;
    /**
     * On parsing, Gson also accepts the key queryVariables for this field; on writing, it always
     * uses variables.
     */
    @SerializedName(value = "variables", alternate = {"queryVariables"})
    public final Map<String, Object> variables;
    @SerializedName("query")
    public final String query;
    @SerializedName("operationName")
    public final String operationName;

    protected boolean canEqual(Object o) {
        return o instanceof BffRequestPassthrough;
    }

}
