/*
 * Describes one station's channel as deserialized by Gson: identifiers, display titles, two brand
 * logo images, light and dark primary colors and a CompassDirection fallback, each read from the
 * JSON key named in its annotation. It adds no logic beyond read access, and since it has no
 * setters the values are those Gson wrote.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import app.direction2.CompassDirection;

public class StationChannel extends BffInstance {

    @SerializedName("resourceId")
    private String resourceId;

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("streamAccessName")
    private String streamAccessName;

    @SerializedName("v4ID")
    private String v4ID;

    @SerializedName("machineName")
    private String machineName;

    /**
     * The same JSON key that SlideTile maps to its brand field.
     */
    @SerializedName("brandDisplayTitle")
    private String brandDisplayTitle;

    @SerializedName("secondaryTitle")
    private String secondaryTitle;

    /**
     * Unlike SlideTile's string whiteBrandLogo, this logo is held as a BffImage object.
     */
    @SerializedName("whiteBrandLogo")
    private BffImage whiteBrandLogo;

    @SerializedName("colorBrandLogo")
    private BffImage colorBrandLogo;

    @SerializedName("lightPrimaryColor")
    private GradientColor lightPrimaryColor;

    @SerializedName("darkPrimaryColor")
    private GradientColor darkPrimaryColor;

    @SerializedName("xyFallback")
    private CompassDirection xyFallback;


    /**
     * Overrides the BffInstance hook to accept any StationChannel, subclasses included; this class
     * defines no equals or hashCode of its own.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof StationChannel;
    }

    public String getBrandDisplayTitle() {
        return brandDisplayTitle;
    }

    public String getChannelId() {
        return channelId;
    }

    public BffImage getColorBrandLogo() {
        return colorBrandLogo;
    }

    public GradientColor getDarkPrimaryColor() {
        return darkPrimaryColor;
    }

    public GradientColor getLightPrimaryColor() {
        return lightPrimaryColor;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStreamAccessName() {
        return streamAccessName;
    }

    public String getV4ID() {
        return v4ID;
    }

    public BffImage getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    public CompassDirection getXyFallback() {
        return xyFallback;
    }

}
