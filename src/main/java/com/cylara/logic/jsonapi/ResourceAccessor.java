/*
 * Static accessors that read and assign Resource's fields directly through package access, with no
 * copying or checking. Each getter returns the stored reference itself, so changes made to a
 * returned frontends list show up in the resource.
 */
package com.cylara.logic.jsonapi;

import java.util.ArrayList;
import java.util.List;

public class ResourceAccessor {


    public static String getAdded(Resource resource) {
        return resource.added;
    }

    public static String getEntityType(Resource resource) {
        return resource.entityType;
    }

    public static ArrayList<String> getFrontends(Resource resource) {
        return resource.frontends;
    }

    public static String getId(Resource resource) {
        return resource.id;
    }

    public static String getType(Resource resource) {
        return resource.type;
    }


    public static void setAdded(Resource resource, String added) {
        resource.added = added;
    }

    public static void setEntityType(Resource resource, String entityType) {
        resource.entityType = entityType;
    }

    /**
     * Raw List parameter (the parcels read it into an ArrayList); element types are not checked.
     */
    public static void setFrontends(Resource resource, List frontends) {
        // The cast throws ClassCastException for any List that is not an ArrayList, and a null
        // list is stored as null.
        resource.frontends = (ArrayList) frontends;
    }

    public static void setId(Resource resource, String id) {
        resource.id = id;
    }

    public static void setType(Resource resource, String type) {
        resource.type = type;
    }
}
