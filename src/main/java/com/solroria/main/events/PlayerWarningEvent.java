package com.solroria.main.events;

/**
 * Warning events are non-fatal errors to be passed to observing clients.
 *
 */
public class PlayerWarningEvent {
  /**
   * Warnings built without a cause keep source as null; no getter exposes it.
   */
  private final String warning;
  private final Throwable source;

  /**
   * Constructs a warning without a source exception
   * @param warning A string describing the warning condition
   */
  public PlayerWarningEvent(String warning) {
    this.warning = warning;
    this.source = null;
  }

  /**
   * Constructs a new PlayerWarningEvent wrapping the provided string warning
   * @param warning A string describing the warning condition
   * @return PlayerWarningEvent wrapping the warning string
   */
  public static PlayerWarningEvent create(String warning) {
    return new PlayerWarningEvent(warning);
  }

  /**
   * Returns the warning string
   * @return The warning string passed when the event is constructed
   */
  public String getWarning() {
    return warning;
  }

  @Override
  public String toString() {
    return "PlayerWarningEvent: " + warning;
  }

  /**
   * Constructs a new PlayerWarningEvent wrapping the provided throwable
   * @param warning A string describing the warning condition
   * @param source Exception class thrown by the element being observed
   * @return PlayerWarningEvent wrapping the exception provided
   */
  public static PlayerWarningEvent create(String warning, Throwable source) {
    return new PlayerWarningEvent(warning, source);
  }

  /**
   * Public like the one-argument constructor, so create() is only a shortcut.
   */
  public PlayerWarningEvent(String warning, Throwable source) {
    this.warning = warning;
    this.source = source;
  }
}
