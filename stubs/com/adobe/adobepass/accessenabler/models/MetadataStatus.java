// Stand-in for Adobe Pass Access Enabler (com.adobe.adobepass.accessenabler), which the registry does not serve: a
// TV-provider sign-in SDK; there is no Adobe Pass service here, so no provider signs in and every authorisation fails.
package com.adobe.adobepass.accessenabler.models;

import java.io.Serializable;

/** The answer to a metadata request. */
public class MetadataStatus implements Serializable {
    private final String simpleResult;
    private final Object userMetadataResult;
    private final boolean encrypted;

    public MetadataStatus(String simpleResult, Object userMetadataResult, boolean encrypted) {
        this.simpleResult = simpleResult;
        this.userMetadataResult = userMetadataResult;
        this.encrypted = encrypted;
    }

    public String getSimpleResult() {
        return simpleResult;
    }

    public Object getUserMetadataResult() {
        return userMetadataResult;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    @Override
    public String toString() {
        return "MetadataStatus{simpleResult=" + simpleResult + ", userMetadataResult=" + userMetadataResult + "}";
    }
}
