package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The data of a playlist tile: its title, image and gradient, and the page it opens (the
 * destination and the playlist's machine name).
 */
public class BffPlaylistTile implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private BffImage image;

    @SerializedName("gradientStart")
    private GradientColor gradientStart;

    @SerializedName("gradientEnd")
    private GradientColor gradientEnd;

    @SerializedName("destination")
    private String destination;

    @SerializedName("playlistMachineName")
    private String playlistMachineName;

    public String getTitle() {
        return title;
    }

    public BffImage getImage() {
        return image;
    }

    public GradientColor getGradientStart() {
        return gradientStart;
    }

    public GradientColor getGradientEnd() {
        return gradientEnd;
    }

    public String getDestination() {
        return destination;
    }

    public String getPlaylistMachineName() {
        return playlistMachineName;
    }
}
