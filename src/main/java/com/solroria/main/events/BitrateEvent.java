/*
 * Wraps one bitrate as a long. The private constructor leaves newEvent as the only way to build
 * it.
 */
package com.solroria.main.events;

public class BitrateEvent {
  private long bitrate;

  private BitrateEvent(long bitrate) {
    this.bitrate = bitrate;
  }

  public static BitrateEvent newEvent(long bitrate) {
    return new BitrateEvent(bitrate);
  }

  public long getBitrate() {
    return bitrate;
  }
}
