package com.solroria.main.events;

/**
 * Triggered when the video has started playing
 */
public class PlayEvent {

  private final Boolean success;

  private PlayEvent() {
    this.success = true;
  }

  public static PlayEvent createSuccessEvent() {
    return new PlayEvent();
  }

  public Boolean getSuccess() {
    return success;
  }
}
