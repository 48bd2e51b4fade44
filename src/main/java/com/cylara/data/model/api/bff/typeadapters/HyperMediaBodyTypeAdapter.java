/*
 * Deserializes a HypermediaRequestBody from a JSON primitive holding JSON text, parsing that text
 * into a JsonObject with a new Gson instance.
 */
package com.cylara.data.model.api.bff.typeadapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.cylara.data.model.api.bff.hypermedia.HypermediaRequestBody;

import java.lang.reflect.Type;

import logging.ErrorLogger;

public class HyperMediaBodyTypeAdapter implements JsonDeserializer<HypermediaRequestBody> {



    @Override
    public HypermediaRequestBody deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Only a primitive is parsed, as its string form: the string {"a":1} gives a body
            // holding {"a":1}. A parse failure is logged and, like any non-primitive input such as
            // an object, yields a body with an empty JsonObject.
            if (json.isJsonPrimitive()) {
                try {
                    return new HypermediaRequestBody(new Gson().fromJson(json.getAsJsonPrimitive().getAsString(), JsonObject.class));
                } catch (IllegalArgumentException | JsonParseException e) {
                    ErrorLogger.log("cannot parse color: " + json.getAsJsonPrimitive().getAsString());
                    ErrorLogger.log(e.getMessage());
                    return new HypermediaRequestBody(new JsonObject());
                }
            }else {
                return new HypermediaRequestBody(new JsonObject());
            }
    }


}
