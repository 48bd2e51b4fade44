/*
 * Abstract Parcelable root that holds the requestor id, the resource XML string and the service
 * token for its subclasses. It does not parcel anything itself; Auth2 writes serviceToken and
 * resourcePassXml.
 */
package com.quatelin.leapsdk.authentication.common;

import android.os.Parcelable;

public abstract class AuthBase implements Parcelable {
    String requestorId;
    String resourcePassXml;
    com.quatelin.leapsdk.authentication.piano.response.ServiceToken serviceToken;

    public String getRequestorId() {
        return requestorId;
    }

    public String getResourcePassXml() {
        return resourcePassXml;
    }

    public void setRequestorId(String requestorId) {
        this.requestorId = requestorId;
    }

    public void setResourcePassXml(String resourcePassXml) {
        this.resourcePassXml = resourcePassXml;
    }
}
