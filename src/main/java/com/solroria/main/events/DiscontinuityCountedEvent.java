package com.solroria.main.events;

/**
 * Carries the current number of counted playback discontinuities.
 */
public class DiscontinuityCountedEvent {

  private int count;

  /**
   * The constructor is public, so create() is only an alternative to new.
   */
  public DiscontinuityCountedEvent(int count) {
    this.count = count;
  }

  /**
   * Constructs a new DiscontinuityCountedEvent holding the provided count of discontinuities.
   * @param count Number of discontinuities encountered by the tracker.
   * @return DiscontinuityCountedEvent encapsulating the provided count of discontinuities.
   */
  public static DiscontinuityCountedEvent create(int count) {
    return new DiscontinuityCountedEvent(count);
  }

  public int getCount() {
    return count;
  }
}
