/*
 * Holds brand data mapped from JSON by Gson, using the keys given in the @SerializedName
 * annotations. Most values are private fields with plain getters and setters, while
 * appleTouchIcon, defaultSlideImage and isMostRecentBrand are public fields. Its parcel wrapper
 * reads and writes the private fields by name, so renaming one needs a matching change there.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

public class AlgoliaBrand {
    /**
     * Each annotation pins the JSON key to the same string as the field name. The mapping
     * therefore keeps working even if the field is renamed.
     */
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("colorBrandLogo")
    private AlgoliaImageObject colorBrandLogo;
    @SerializedName("colors")
    private Color colors;
    @SerializedName("displayTitle")
    private String displayTitle;
    @SerializedName("lastModified")
    private Long lastModified;
    @SerializedName("machineName")
    private String machineName;
    @SerializedName("mpxAccountId")
    private String mpxAccountId;
    @SerializedName("mpxAdPolicy")
    private String mpxAdPolicy;
    @SerializedName("resourceId")
    private String resourceId;
    @SerializedName("title")
    private String title;
    @SerializedName("v4ID")
    private String v4ID;
    @SerializedName("whiteBrandLogo")
    private AlgoliaImageObject whiteBrandLogo;

    private String whiteBrandLogoMapped;


    /**
     * This public field is not copied by the parcel wrapper, so it is null after unparceling.
     */
    @SerializedName("appleTouchIcon")
    public AlgoliaImageObject appleTouchIcon;

    @SerializedName("defaultSlideImage")
    public AlgoliaImageObject defaultSlideImage;

    /**
     * The parcel wrapper reads and writes this public field directly. It keeps null apart from
     * false.
     */
    @SerializedName("isMostRecentBrand")
    public Boolean isMostRecentBrand;

    public String getChannelId() {
        return channelId;
    }

    public AlgoliaImageObject getColorBrandLogo() {
        return colorBrandLogo;
    }

    public Color getColors() {
        return colors;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getMpxAccountId() {
        return mpxAccountId;
    }

    public String getMpxAdPolicy() {
        return mpxAdPolicy;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getV4ID() {
        return v4ID;
    }

    public AlgoliaImageObject getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    public String getWhiteBrandLogoMapped() {
        return whiteBrandLogoMapped;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColorBrandLogo(AlgoliaImageObject colorBrandLogo) {
        this.colorBrandLogo = colorBrandLogo;
    }

    public void setColors(Color colors) {
        this.colors = colors;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setMpxAccountId(String mpxAccountId) {
        this.mpxAccountId = mpxAccountId;
    }

    public void setMpxAdPolicy(String mpxAdPolicy) {
        this.mpxAdPolicy = mpxAdPolicy;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setV4ID(String v4ID) {
        this.v4ID = v4ID;
    }

    public void setWhiteBrandLogo(AlgoliaImageObject whiteBrandLogo) {
        this.whiteBrandLogo = whiteBrandLogo;
    }

    public void setWhiteBrandLogoMapped(String whiteBrandLogoMapped) {
        this.whiteBrandLogoMapped = whiteBrandLogoMapped;
    }

    /**
     * This always returns true, whatever the logo fields hold.
     */
    public boolean shouldShowBrandLogo() {
        return true;
    }
}
