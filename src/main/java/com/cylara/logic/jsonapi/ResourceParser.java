package com.cylara.logic.jsonapi;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cylara.logic.jsonapi.annotation.JsonApiField;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a JSON:API Document into typed resources using types registered by resource type name.
 */
public class ResourceParser {

    /**
     * Static registry shared by every parser. Types must be registered before parsing, or their
     * resources are dropped.
     */
    private static HashMap<String, Type> typeRegistry = new HashMap<>();

    private Gson gson;

    public static void registerType(String resourceType, Type clz) {
        typeRegistry.put(resourceType, clz);
    }

    public ResourceParser(GsonBuilder gsonBuilder) {
        if (gsonBuilder != null) {
            gson = gsonBuilder.create();
        } else {
            gson = new Gson();
        }
    }

    private List<? extends Resource> mapResources(List<? extends Resource> resources, boolean shouldCheckEnabled) {

        List<Resource> result = new ArrayList<>();
        if (resources != null) {
            for (Resource r : resources) {
                // Only registered resource types are kept; each is mapped to its registered type
                if (typeRegistry.containsKey(r.getType())) {

                    Type t = typeRegistry.get(r.getType());
                    Resource res = null;
                    try {
                        res = gson.fromJson(r.getAttributes(), t);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (res != null) {
                        res.setId(r.getId());
                        // The mapped object's own "type" attribute becomes entityType, and the
                        // envelope type replaces it.
                        res.setEntityType(res.getType());
                        res.setType(r.getType());
                        res.setRelationships(r.getRelationships());

                        if(shouldCheckEnabled) {
                            // Only add if enabled
                            if (res.isEnabled()) {
                                result.add(res);
                            }
                        } else {
                            result.add(res);
                        }

                    } else {
                        // default to what we got without mapping it
                        result.add(r);
                    }
                }
            }
        }
        return result;
    }

    private void resolveIncludes(Document doc) {

        // Loop through primary data
        for (Resource res : doc.getData()) {

            linkRelationships(res, doc);
            // Relationships are cleared after linking, so linking can only run once per document.
            res.setRelationships(null);

        }

        // Loop through include data
        for (Resource res : doc.getIncluded()) {

            linkRelationships(res, doc);
            res.setRelationships(null);

        }
    }

    /**
     * Sets the includes for the provide Resource, checks the relationships and loads all known includes into their asset
     * type.
     */
    private void linkRelationships(Resource res, Document doc) {

        for (Field field : res.getClass().getDeclaredFields()) {
            JsonApiField relationship = field.getAnnotation(JsonApiField.class);
            if (relationship != null) {

                // Get the link field value if available
                JsonElement dataElem = getRelationshipData(relationship.value(), res.getRelationships());

                // If we are able to link a field then try to handle it
                if (dataElem != null && !dataElem.isJsonNull()) {

                    // If the data element is an array, create a collection, else link the single value
                    if (dataElem.isJsonArray()) {

                        List<Resource> list = new ArrayList<>();

                        // Find the included array elements that match the primary data of the array
                        for (JsonElement e : dataElem.getAsJsonArray()) {
                            // Array links keep only included resources that are found and enabled.
                            // Missing ones are skipped.
                            Resource r = findIncluded(e.getAsJsonObject(), doc.getIncluded());
                            // If we found it, add it to the array, removing entries that are not enabled
                            if (r != null && r.isEnabled()) {
                                list.add(r);
                            }
                        }

                        // Link the list to the asset
                        setField(list, res, field);

                        // If we don't have an array, just link the single element
                    } else {
                        // Link the found asset to the asset
                        setField(findIncluded(dataElem.getAsJsonObject(), doc.getIncluded()), res, field);
                    }
                }
            }
        }
    }

    private void setField(Object v, Object res, Field field) {

        try {
            // Set the link field value
            field.setAccessible(true);
            field.set(res, v);
            field.setAccessible(false);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the array provided for an element whose id and type match the resource identifier provided
     */
    private Resource findIncluded(JsonObject identifier, List<? extends Resource> include) {
        String id = identifier.get("id").getAsString();
        JsonElement type = identifier.get("type");
        for (Resource r : include) {
            // An included resource with a null id throws here.
            if (r.getId().equals(id) && (type == null || type.isJsonNull() || type.getAsString().equals(r.getType())))
                return r;
        }
        return null;
    }

    /**
     * Finds the "link" in the json element provided and returns its "data" JSON element. The data element is used to
     * get type and id information for linking includes
     */
    private JsonElement getRelationshipData(String field, JsonElement elem) {

        if (elem != null) {
            JsonObject obj = elem.getAsJsonObject();

            // Loop through fields of relationship to find one that matches the annotated field, ignoring case
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {

                // If the field name matches what we have, return the data object related
                if (entry.getKey().equalsIgnoreCase(field)) {
                    // Relationship names match the annotation value ignoring case. The first match
                    // wins.
                    return entry.getValue().getAsJsonObject().get("data");
                }
            }
        }

        return null;
    }

    @NonNull
    public Document processDocument(Document doc) {

        // Primary data is filtered by isEnabled, and included resources are not. Mapping must
        // finish before includes are resolved.
        doc.setData(this.mapResources(doc.getData(), true));
        doc.setIncluded(this.mapResources(doc.getIncluded(), false));

        resolveIncludes(doc);
        return doc;
    }

    public Document parseJsonObject(JsonObject jsonObject) {
        Document doc = gson.fromJson(jsonObject, Document.class);
        return processDocument(doc);

    }

    public Document parseJsonString(String jsonString) {
        Document doc = gson.fromJson(jsonString, Document.class);
        return processDocument(doc);
    }

}
