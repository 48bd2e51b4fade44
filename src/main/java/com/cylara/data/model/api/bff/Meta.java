/*
 * Serializable pair of names read from JSON, machineName and seoFriendlyName, with value equality,
 * hashing and text form over both. The fields are package-private, so classes in this package can
 * set them directly.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class Meta implements Serializable {

    @SerializedName("machineName")
    @Getter
    String machineName;

    @SerializedName("seoFriendlyName")
    @Getter
    String seoFriendlyName;

    protected boolean canEqual(Object other) {
        return other instanceof Meta;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Meta other = (Meta) o;
        if (machineName != null ? !machineName.equals(other.machineName) : other.machineName != null) {
            return false;
        }
        return seoFriendlyName != null ? seoFriendlyName.equals(other.seoFriendlyName) : other.seoFriendlyName == null;
    }

    @Override
    public int hashCode() {
        // For example, machineName null and seoFriendlyName "x" gives 0 * 31 + 120 = 120.
        int result = (machineName != null ? machineName.hashCode() : 0) * 31;
        return result + (seoFriendlyName != null ? seoFriendlyName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Meta{machineName='" + machineName + "', seoFriendlyName='" + seoFriendlyName + "'}";
    }
}
