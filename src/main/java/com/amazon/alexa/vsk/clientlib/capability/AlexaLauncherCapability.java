/*
 * Builds the launcher capability, whose JSON depends on its version: version "3.1" carries launch
 * targets and catalogs, and any other version carries only the version. The nested Builder
 * collects the version, catalogs and targets, and checks them in validateObject; build then picks
 * the constructor by version. decorate writes a "properties" block naming the single supported
 * property "target" and a "configuration" block that lists each catalog and each target.
 */
package com.amazon.alexa.vsk.clientlib.capability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlexaLauncherCapability extends AlexaVideoCapability {

  private static final String CATALOGS_KEY = "catalogs";
  private static final String TARGETS_KEY = "targets";
  private static final String IDENTIFIER_KEY = "identifier";
  private static final String SOURCEID_KEY = "sourceId";
  private static final String SUPPORTED_PROPERTY_KEY = "target";

  private List<String> catalogs;
  private Map<String, String> targets;

  @Override
  void decorate(JSONObject decoratedJsonObj) throws JSONException {
    JSONObject propertiesJsonObj;
    JSONArray supportedArr;

    if (getVersion().equals("3.1")) {
      propertiesJsonObj = new JSONObject();
      supportedArr = new JSONArray();

      JSONObject item = new JSONObject();
      item.put("name", SUPPORTED_PROPERTY_KEY);
      supportedArr.put(item);

      propertiesJsonObj.put("supported", supportedArr);

      decoratedJsonObj.put("properties", propertiesJsonObj);

      JSONObject configJsonObj = new JSONObject();
      JSONArray catalogs = new JSONArray();
      for (String catalog : this.catalogs) {
        JSONObject entry = new JSONObject();
        entry.put(SOURCEID_KEY, catalog);
        catalogs.put(entry);
      }
      configJsonObj.put(CATALOGS_KEY, catalogs);
      JSONArray targets = new JSONArray();
      // Each map entry becomes an object with the key as "name" and the value as "identifier", so
      // {"Home": "id1"} yields {"name":"Home","identifier":"id1"}; the builder stores targets in a
      // HashMap, so the array order is not fixed.
      for (String target : this.targets.keySet()) {
        JSONObject entry = new JSONObject();
        entry.put("name", target);
        entry.put(IDENTIFIER_KEY, this.targets.get(target));
        targets.put(entry);
      }
      configJsonObj.put(TARGETS_KEY, targets);
      decoratedJsonObj.put("configuration", configJsonObj);
    }
  }

  private AlexaLauncherCapability(
      String version, List<String> catalogs, Map<String, String> targets) {
    super("Alexa.Launcher", version, null, null, null, null);
    this.catalogs = catalogs;
    this.targets = targets;
  }

  /**
   * Leaves catalogs and targets null; the builder uses this constructor for every version other
   * than "3.1".
   */
  public AlexaLauncherCapability(String version) {
    super("Alexa.Launcher", version, null, null, null, null);
  }

  public static class Builder {
    private static final String VERSION_DEFAULT = "3.1";

    private List<String> catalogs;
    private Map<String, String> targets;
    private String version;

    private void validateObject() {
      if (this.version == null) {
        throw new IllegalArgumentException("A version must be provided to construct this object");
      }
      // For "3.1" both inputs must be present, but one of them may be empty: catalogs ["c1"] with
      // an empty target map passes, while two empty inputs fail.
      if (this.version.equals("3.1")) {
        if (this.catalogs == null || this.targets == null) {
          throw new IllegalArgumentException(
              "Both catalog and target configurations must be present to construct this object");
        }
        if (this.catalogs.size() == 0 && this.targets.size() == 0) {
          throw new IllegalArgumentException(
              "At least one target or catalog must be provided to construct this object");
        }
      }
    }

    public AlexaLauncherCapability build() {
      validateObject();
      // For other versions, any catalogs or targets given to the builder are dropped.
      if (this.version.equals("3.1")) {
        return new AlexaLauncherCapability(this.version, this.catalogs, this.targets);
      } else {
        return new AlexaLauncherCapability(this.version);
      }
    }

    public Builder withCatalogs(List<String> catalogs) {
      this.catalogs = new ArrayList<>();
      this.catalogs.addAll(catalogs);
      return this;
    }

    public Builder withDefaults() {
      this.version = VERSION_DEFAULT;
      return this;
    }

    public Builder withTargets(Map<String, String> targets) {
      this.targets = new HashMap<>();
      for (String key : targets.keySet()) {
        this.targets.put(key, targets.get(key));
      }
      return this;
    }

    public Builder withVersion(String version) {
      this.version = version;
      return this;
    }
  }
}
