package com.cylara.data.model.api.bff.hypermedia;

import com.google.gson.Gson;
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

    /**
     * JsonObject is not Serializable, so Java serialization writes the body as its JSON text.
     */
    private Object writeReplace() {
        return new SerializedBody(body == null ? null : body.toString());
    }

    private static class SerializedBody implements Serializable {
        private final String json;

        SerializedBody(String json) {
            this.json = json;
        }

        private Object readResolve() {
            return new HypermediaRequestBody(json == null ? null : new Gson().fromJson(json, JsonObject.class));
        }
    }
}
