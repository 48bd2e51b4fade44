/*
 * Wraps a CurrentContentTime and forwards each getter to it, so values are read at call time
 * rather than fixed when the event is created.
 */
package com.solroria.main.events;

import com.solroria.common.time.CurrentContentTime;

/**
 * Sent when the content time has changed.
 */
public class CurrentTimeEvent {
  private final CurrentContentTime currentTime;

  private CurrentTimeEvent(CurrentContentTime currentTime) {
    this.currentTime = currentTime;
  }

  public static CurrentTimeEvent create(CurrentContentTime currentTime) {
    return new CurrentTimeEvent(currentTime);
  }

  public float getContentTime() {
    return currentTime.getContentTime();
  }

  public float getCurrentTime() {
    return currentTime.getCurrentTime();
  }

  /**
   * Despite its name, this returns the previous playhead, not the current time.
   */
  public float getPlayHeader() {
    return currentTime.getPreviousPlayhead();
  }
}
