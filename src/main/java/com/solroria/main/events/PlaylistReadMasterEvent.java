package com.solroria.main.events;

/**
 * URL of a master playlist being loaded by the player.
 *
 */
public class PlaylistReadMasterEvent {
    private String url;

    private PlaylistReadMasterEvent(String url) {
        this.url = url;
    }

    public static PlaylistReadMasterEvent create(String url) {
        return new PlaylistReadMasterEvent(url);
    }

    public String getUrl() {
        return url;
    }
}
