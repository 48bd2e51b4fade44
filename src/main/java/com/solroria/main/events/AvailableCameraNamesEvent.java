package com.solroria.main.events;

import java.util.Map;

/**
 * Maps camera ids to the names of the cameras that are currently available.
 */
public class AvailableCameraNamesEvent {
  Map<String, String> cameraNameMap;

  private AvailableCameraNamesEvent(Map<String, String> cameraNameMap) {
    this.cameraNameMap = cameraNameMap;
  }

  public static AvailableCameraNamesEvent createEvent(Map<String, String> cameraNameMap) {
    return new AvailableCameraNamesEvent(cameraNameMap);
  }

  public Map<String, String> getCameraNameMap() {
    return cameraNameMap;
  }
}
