/*
 * Turns a JSON:API document into typed model objects. parseDocument deserializes the raw
 * JsonApiResponse with Gson, and resolveDocument re-deserializes each resource's attributes into
 * the Java type registered for its type string. linkAllRelationships then fills fields annotated
 * with FieldKey by matching relationship references against the included list. The type registry
 * is static and shared by every parser instance, so registerType must run before parsing, or
 * resources of that type are dropped. Conversion must finish before linking, because linking
 * assigns the converted included objects and then clears each resource's raw relationships.
 */
package com.cylara.logic.jsonapi;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.di.qualifiers.FieldKey;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonApiDocumentParser {
    /**
     * Maps a JSON:API type string to the Java type Gson builds for it. It is a static HashMap, so
     * entries last for the process, and a later registerType with the same key replaces the
     * earlier one.
     */
    private static HashMap<String, Type> resourceTypes = new HashMap<>();

    private Gson gson;

    /**
     * A null builder falls back to a default Gson, so custom adapters apply only when a builder is
     * passed.
     */
    public JsonApiDocumentParser(GsonBuilder gsonBuilder) {
        if (gsonBuilder != null) {
            gson = gsonBuilder.create();
        } else {
            gson = new Gson();
        }
    }

    /**
     * Looks only at fields declared directly on the resource's runtime class, not inherited ones.
     * For each field carrying FieldKey, it looks up the relationship whose key equals the
     * annotation value, ignoring case. A missing relationship or a missing data member leaves the
     * field untouched.
     */
    private void linkRelationships(Resource resource, JsonApiResponse document) {

        Class resourceClass = resource.getClass();
        Field[] fields = resourceClass.getDeclaredFields();

        for (Field field : fields) {

            FieldKey annotation = field.getAnnotation(FieldKey.class);
            if (annotation != null) {
                String fieldKey = annotation.value();
                JsonElement fieldRelationshipData = findRelationshipData(fieldKey, resource.getRelationships());
                if (fieldRelationshipData != null) {
                    // To-many case: each reference is resolved by id and type against included,
                    // and unresolved or disabled targets are skipped. A list of three references
                    // with one unknown id therefore yields a two-element list.
                    if (fieldRelationshipData.isJsonArray()) {
                        List<Resource> fieldObjects = new ArrayList<>();
                        JsonArray fieldObjectsArray = fieldRelationshipData.getAsJsonArray();

                        for (JsonElement o : fieldObjectsArray) {
                            JsonObject relationshipObject = o.getAsJsonObject();
                            String id = relationshipObject.get("id").getAsString();

                            Resource fieldObject = findIncludedById(id, relationshipObject.get("type"), document.getIncluded());
                            if (fieldObject != null && fieldObject.isEnabled())
                                fieldObjects.add(fieldObject);
                        }
                        setField(fieldObjects, resource, field);
                    } else if (fieldRelationshipData.isJsonNull()) {
                        // An explicit JSON null clears the field rather than leaving its previous
                        // value.
                        setField(null, resource, field);
                    } else {
                        // To-one case: the match is assigned even when it is null or disabled,
                        // unlike the to-many branch, which drops both.
                        String id = fieldRelationshipData.getAsJsonObject().get("id").getAsString();
                        JsonElement type = fieldRelationshipData.getAsJsonObject().get("type");
                        Resource fieldObject = findIncludedById(id, type, document.getIncluded());
                        setField(fieldObject, resource, field);
                    }
                }
            }
        }
    }

    private void linkAllRelationships(JsonApiResponse document) {

        // Called only from resolveDocument after conversion, so both lists are the non-null lists
        // convertResources built. Included resources are linked too, which lets a data resource
        // reach deeper objects through an included resource's own linked fields. Each resource's
        // relationships are nulled once its fields are set.
        List<? extends Resource> resources = document.getData();
        List<? extends Resource> included = document.getIncluded();

        for (Resource resource : resources) {
            linkRelationships(resource, document);
            resource.setRelationships(null);
        }
        for (Resource resource : included) {
            linkRelationships(resource, document);
            resource.setRelationships(null);
        }
    }

    /**
     * Resources whose type is unregistered are left out of the result entirely, and a null input
     * list yields an empty list.
     */
    private List<? extends Resource> convertResources(List<? extends Resource> resources, boolean filterDisabledResources) {

        List<Resource> convertedResources = new ArrayList<>();

        if (resources != null) {
            for (Resource resource : resources) {
                if (resourceTypes.containsKey(resource.getType())) {
                    Type type = resourceTypes.get(resource.getType());

                    Resource convertedResource = null;
                    try {
                        // Gson reads only the attributes object into the registered type. Any
                        // exception is printed and swallowed, leaving convertedResource null.
                        convertedResource = gson.fromJson(resource.getAttributes(), type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (convertedResource != null) {

                        convertedResource.setId(resource.getId());
                        // Order matters here: entityType takes the type the converted object holds
                        // straight after deserialization, before setType replaces it with the
                        // document's type string.
                        convertedResource.setEntityType(convertedResource.getType());
                        convertedResource.setType(resource.getType());
                        convertedResource.setRelationships(resource.getRelationships());

                        // Disabled resources are filtered only when the caller asks, which
                        // resolveDocument does for data but not for included.
                        if (filterDisabledResources) {

                            if (convertedResource.isEnabled())
                                convertedResources.add(convertedResource);
                        } else
                            convertedResources.add(convertedResource);
                    } else {
                        //if convertion fails, keep back up copy of old resource
                        convertedResources.add(resource);
                    }
                }
            }
        }

        return convertedResources;
    }

    /**
     * Linear scan returning the first match of id and, when given, type, so duplicates resolve to
     * the earliest; a resource with a null id throws.
     */
    private Resource findIncludedById(String resource_id, JsonElement type, List<? extends Resource> included) {

        for (Resource resource : included) {

            if (resource.getId().equals(resource_id)
                    && (type == null || type.isJsonNull() || type.getAsString().equals(resource.getType())))
                return resource;
        }
        return null;
    }

    /**
     * Walks the relationships object's entries and returns the data member of the first key equal
     * to fieldName, ignoring case. relationships must be a JSON object and each matched value an
     * object, otherwise getAsJsonObject throws.
     */
    private JsonElement findRelationshipData(String fieldName, JsonElement relationships) {

        if (relationships != null) {

            for (Map.Entry<String, JsonElement> entry : relationships.getAsJsonObject().entrySet()) {

                if (entry.getKey().equalsIgnoreCase(fieldName)) {

                    // Yields null when the member is absent and JsonNull when it is written as
                    // null, and linkRelationships handles the two differently.
                    return entry.getValue().getAsJsonObject().get("data");
                }
            }
        }
        return null;
    }

    /**
     * Must be called before parsing any document that contains that type; the registration applies
     * to all parser instances.
     */
    public static void registerType(String key, Type type) {
        resourceTypes.put(key, type);
    }

    private void setField(Object value, Object object, Field field) {
        try {
            // Accessibility is switched on only for the write. An IllegalAccessException is
            // printed and swallowed, leaving the field as it was.
            field.setAccessible(true);
            field.set(object, value);
            field.setAccessible(false);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public JsonApiResponse resolveDocument(JsonApiResponse document) {

        // Data resources are filtered by isEnabled while included ones are all kept. Both lists
        // are replaced before linking, so relationships resolve to the converted objects. The same
        // document instance is changed in place and returned.
        document.setData(convertResources(document.getData(), true));
        document.setIncluded(convertResources(document.getIncluded(), false));

        linkAllRelationships(document);
        return document;
    }

    public JsonApiResponse parseDocument(JsonObject jsonObject) {

        JsonApiResponse document = gson.fromJson(jsonObject, JsonApiResponse.class);

        return resolveDocument(document);
    }

    public JsonApiResponse parseDocument(String json) {

        JsonApiResponse document = gson.fromJson(json, JsonApiResponse.class);

        return resolveDocument(document);
    }
}
