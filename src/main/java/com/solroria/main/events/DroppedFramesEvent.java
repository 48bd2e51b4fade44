package com.solroria.main.events;

/**
 * Reports dropped frames over a time interval.
 */
public class DroppedFramesEvent {

  /*
  Number of dropped frames
   */
  int count;

  /*
  Length of the interval the count covers, in milliseconds
   */
  long elapsedMs;

  public DroppedFramesEvent(int count, long elapsedMs) {
    this.count = count;
    this.elapsedMs = elapsedMs;
  }

  public static DroppedFramesEvent newEvent(int count, long elapsedMs) {
    return new DroppedFramesEvent(count, elapsedMs);
  }

  public int getCount() {
    return count;
  }

  public long getElapsedMs() {
    return elapsedMs;
  }

  /**
   * Narrows a Long to int, so counts above Integer.MAX_VALUE wrap; a null argument throws.
   */
  public static DroppedFramesEvent newEvent(Long dropped, long elapsedMs) {
    return new DroppedFramesEvent(dropped.intValue(), elapsedMs);
  }
}
