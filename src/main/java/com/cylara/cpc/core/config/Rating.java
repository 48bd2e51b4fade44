/*
 * Carries display settings for a rating image as Gson maps them from the JSON keys named in each
 * @SerializedName. The values come back unchanged through getters and setters. No range checks
 * run, so callers get whatever numbers the JSON held.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

public class Rating {
    @SerializedName("align")
    private String align;
    @SerializedName("fade_out")
    private boolean fade_out;
    /**
     * The two heights, the margins and ttl are primitive ints, so a missing key gives 0 rather
     * than null. Callers cannot tell a missing value from an explicit zero.
     */
    @SerializedName("image_height_large")
    private int image_height_large;
    @SerializedName("image_height_mid")
    private int image_height_mid;
    @SerializedName("margin_left")
    private int margin_left;
    @SerializedName("margin_top")
    private int margin_top;
    /**
     * opacity is a float and also reads 0.0 when the key is missing. Values are stored exactly as
     * given, with no clamping.
     */
    @SerializedName("opacity")
    private float opacity;
    @SerializedName("rating_url")
    private String rating_url;
    /**
     * Because ttl is an int, a JSON value such as 1.5 makes Gson fail the whole parse instead of
     * rounding it.
     */
    @SerializedName("ttl")
    private int ttl;

    public String getAlign() {
        return align;
    }

    public int getImage_height_large() {
        return image_height_large;
    }

    public int getImage_height_mid() {
        return image_height_mid;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public float getOpacity() {
        return opacity;
    }

    public String getRating_url() {
        return rating_url;
    }

    public int getTtl() {
        return ttl;
    }

    public boolean isFade_out() {
        return fade_out;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setFade_out(boolean fade_out) {
        this.fade_out = fade_out;
    }

    public void setImage_height_large(int image_height_large) {
        this.image_height_large = image_height_large;
    }

    public void setImage_height_mid(int image_height_mid) {
        this.image_height_mid = image_height_mid;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setRating_url(String rating_url) {
        this.rating_url = rating_url;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
