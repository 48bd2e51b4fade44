/*
 * Base JSON:API resource holding type, id, raw attribute and relationship JSON, and a list of
 * frontends. It is observable for data binding and serializable, and offers a lookup that finds a
 * resource's position in a list by guid.
 */
package com.cylara.logic.jsonapi;

import androidx.databinding.BaseObservable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.cylara.logic.model.Show;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Resource extends BaseObservable implements Serializable {

    @Expose
    protected String type;
    @Expose
    protected String id;
    protected String added;
    protected ArrayList<String> frontends;
    private JsonElement attributes;
    /**
     * Package-private, so the Parcelable wrapper in this package can read and set it directly.
     */
    String entityType;

    private JsonElement relationships;

    /**
     * Returns the index of the first element whose identifier equals assetGuid ignoring case. It
     * returns -1 for a null guid, a null or empty list, or no match. Show elements are compared by
     * internal id instead of id. For example, ids X1 and x2 with guid X2 give 1.
     */
    public static int resourcePositionInList(List<? extends Resource> inputList,
                                             String assetGuid) {
        if (assetGuid == null || inputList == null || inputList.size() <= 0) {
            return -1;
        }
        int pos = -1;
        for (Resource item : inputList) {
            boolean isMatch = false;
            // pos is incremented before the test, so it always equals the current element's index.
            pos++;
            if (item instanceof Show) {
                isMatch = ((Show) item).getInternalId().equalsIgnoreCase(assetGuid);
            } else if ((item.getId() != null) && item.getId().equalsIgnoreCase(assetGuid)) {
                isMatch = true;
            }
            if (isMatch) {
                return pos;
            }
        }
        return -1;
    }

    public String getAdded() {
        // Null becomes an empty string, so callers need no null check.
        return added == null ? "" : added;
    }

    public JsonElement getAttributes() {
        return attributes;
    }

    public String getEntityType() {
        return entityType;
    }

    public ArrayList<String> getFrontends() {
        return frontends;
    }

    public String getId() {
        return id;
    }

    public JsonElement getRelationships() {
        return relationships;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        // A null list means no frontend restriction; otherwise the exact, case-sensitive string tv
        // must be present.
        return frontends == null || frontends.contains("tv");
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAttributes(JsonElement attributes) {
        this.attributes = attributes;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFrontends(ArrayList<String> frontends) {
        this.frontends = frontends;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRelationships(JsonElement relationships) {
        this.relationships = relationships;
    }

    public void setType(String type) {
        this.type = type;
    }
}
