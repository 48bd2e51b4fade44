/*
 * Holds one ad tracking entry: an event name, the URL for it and an integer start time; AdBreak
 * keeps a list of these.
 */
package com.cylara.cpc.player.adsModel;

public class TrackingUrls {

    private int startTime;
    private String event;
    private String url;

    public TrackingUrls(String event, String url) {
        // startTime keeps its default of 0 until setStartTime is called.
        this.startTime = startTime;
        this.event = event;
        this.url = url;
    }

    public String getEvent() {
        return event;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
