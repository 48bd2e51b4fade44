/*
 * Wraps one frame rate as a float. The private constructor leaves newEvent as the only way to
 * build it.
 */
package com.solroria.main.events;

public class FramerateEvent {
  private float framerate;

  private FramerateEvent(float framerate) {
    this.framerate = framerate;
  }

  public static FramerateEvent newEvent(float framerate) {
    return new FramerateEvent(framerate);
  }

  public float getFramerate() {
    return framerate;
  }
}
