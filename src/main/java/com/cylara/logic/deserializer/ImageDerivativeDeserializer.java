/*
 * Gson deserializer that passes the raw JSON element for an ImageDerivative to
 * ImageDerivative.create, ignoring the declared type and the context.
 */
package com.cylara.logic.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.cylara.logic.model.ImageDerivative;

import java.lang.reflect.Type;

public class ImageDerivativeDeserializer implements JsonDeserializer<ImageDerivative> {

    @Override
    public ImageDerivative deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return ImageDerivative.create(json);
    }
}
