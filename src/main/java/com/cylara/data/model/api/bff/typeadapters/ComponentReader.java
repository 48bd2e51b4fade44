package com.cylara.data.model.api.bff.typeadapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads the "component" value that names the concrete section or tile class of a JSON object.
 */
final class ComponentReader {

    private ComponentReader() {
    }

    /**
     * The component string, or null when the key is missing or not a plain value.
     */
    static String getComponent(JsonObject json) {
        JsonElement component = json.get("component");
        if (component == null || !component.isJsonPrimitive()) {
            return null;
        }
        return component.getAsString();
    }
}
