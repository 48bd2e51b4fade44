/*
 * Holds two integer constants that are set in a static initializer.
 */
package com.cylara.app.feature.evtedex.mobile;

public class ResourceIds {
  public static final int firstResourceId;

  public static final int secondResourceId;

  static {
    firstResourceId = 351;
    secondResourceId = 373;
  }
}
