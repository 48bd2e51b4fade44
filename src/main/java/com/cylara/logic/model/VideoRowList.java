/*
 * Holds a row header and its list of videos; the fields are package-private, so the parcel wrapper
 * in the same package reads and sets them directly.
 */
package com.cylara.logic.model;

import java.util.List;

public class VideoRowList {
    String header;
    List<Video> videos;

    public String getHeader() {
        return header;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public VideoRowList() {
    }

    public VideoRowList(String header, List<Video> videos) {
        this.header = header;
        this.videos = videos;
    }
}
