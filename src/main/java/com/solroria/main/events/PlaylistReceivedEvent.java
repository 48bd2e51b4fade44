package com.solroria.main.events;

/**
 * Carries the URL and text of a playlist loaded by the player.
 */
public class PlaylistReceivedEvent {
  private final String url;
  private final String playlist;

  private PlaylistReceivedEvent(String url, String playlist) {
    this.url = url;
    this.playlist = playlist;
  }

  /**
   * Wraps the contents of the loaded playlist in a PlaylistReceivedEvent
   * @param url URL of the received playlist stream
   * @param playlist The text of the loaded playlist
   * @return PlaylistReceivedEvent containing the received playlist
   */
  public static PlaylistReceivedEvent createPlaylistReceivedEvent(String url, String playlist) {
    return new PlaylistReceivedEvent(url, playlist);
  }

  /**
   * Return the text of the received playlist
   */
  public String getPlaylist() {
    return playlist;
  }

  /**
   * Return the URL the playlist was received from
   */
  public String getUrl() {
    return url;
  }
}
