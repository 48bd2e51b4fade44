/*
 * A Resource subclass adding one android string, read and written through a plain getter and
 * setter.
 */
package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;

public class LiveVideoCTAStoreLink extends Resource {

    String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
