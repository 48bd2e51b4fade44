/*
 * Gson deserializer that turns a JSON value into a list of Resource, accepting either an array or
 * a single object so both shapes yield a list.
 */
package com.cylara.logic.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.cylara.logic.jsonapi.Resource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResourceListDeserializer implements JsonDeserializer<List<? extends Resource>> {

    @Override
    public List<? extends Resource> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ArrayList<Resource> resources = new ArrayList<>();

        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                resources.add(context.deserialize(e, Resource.class));
            }
        } else if (json.isJsonObject()) {
            // A lone object becomes a one-element list.
            resources.add(context.deserialize(json, Resource.class));
        } else {
            // Anything else, such as a primitive, fails, and the message names the JsonElement
            // subclass rather than the offending value.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }

        return resources;
    }

}
