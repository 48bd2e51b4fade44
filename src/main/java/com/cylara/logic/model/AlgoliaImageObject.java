/*
 * Gson-mapped image record with a path and integer width and height.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

public class AlgoliaImageObject {
    @SerializedName("height")
    public int height;
    @SerializedName("path")
    public String path;
    @SerializedName("width")
    public int width;

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns an empty string instead of null when no path was set.
     */
    public String getPathNullSafe() {
        return getPath() == null ? "" : getPath();
    }

    public int getWidth() {
        return width;
    }
}
