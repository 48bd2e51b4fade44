/*
 * Holds a single resourceId string, with a getter and no setter.
 */
package com.quatelin.leapsdk.authentication.syvalor.response;

public class Resource2 {

    String resourceId;

    public String getResourceId() {
        return resourceId;
    }
}
