package com.cylara.cpc.player.adsModel;

/**
 * A companion creative of an ad: the interactive overlay that runs beside the ad (its API framework, e.g.
 * "branelio", its resource URL, tracking URL, type and size).
 */
public class Companion {

    private String apiFramework;
    private String data;
    private String tracking;
    private String type;
    private int width;
    private int height;

    public String getApiFramework() {
        return apiFramework;
    }

    public String getData() {
        return data;
    }

    public String getTracking() {
        return tracking;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
