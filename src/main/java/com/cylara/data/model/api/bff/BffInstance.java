/*
 * Base type holding the instanceID key that Gson maps from JSON; it defines no equals or hashCode
 * of its own, so each subclass's overrides decide whether instanceID counts.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BffInstance implements Serializable {

    @SerializedName("instanceID")
    private String instanceID;

    protected boolean canEqual(final Object other) {
        return other instanceof BffInstance;
    }

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }
}
