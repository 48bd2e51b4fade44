package com.solroria.main.events;

/**
 * URL of a playlist stream being loaded by the player.
 *
 */
public class PlaylistReadStreamEvent {
    private String url;

    private PlaylistReadStreamEvent(String url) {
        this.url = url;
    }

    public static PlaylistReadStreamEvent create(String url) {
        return new PlaylistReadStreamEvent(url);
    }

    public String getUrl() {
        return url;
    }
}
