/*
 * Holds the media-details-navigator capability as a version plus the entity types it can show,
 * assembled by the nested Builder and written by decorate. The builder rejects a missing version
 * and an empty or missing entity type list. withDefaults gives version "3.0" and every
 * MediaDetailsNavigatorConfiguration constant.
 */
package com.amazon.alexa.vsk.clientlib.capability;

import com.amazon.alexa.vsk.clientlib.capability.configuration.MediaDetailsNavigatorConfiguration;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlexaMediaDetailsNavigatorCapability extends AlexaVideoCapability {
  private List<MediaDetailsNavigatorConfiguration> entityTypes;

  @Override
  void decorate(JSONObject decoratedJsonObj) throws JSONException {
    JSONArray entityTypeJsonArray = new JSONArray();
    for (MediaDetailsNavigatorConfiguration et : this.entityTypes) {
      entityTypeJsonArray.put(et.getValue());
    }
    JSONObject entityTypesJsonObj = new JSONObject();
    entityTypesJsonObj.put("entityTypes", entityTypeJsonArray);
    decoratedJsonObj.put("configurations", entityTypesJsonObj);
  }

  private AlexaMediaDetailsNavigatorCapability(
      String version, List<MediaDetailsNavigatorConfiguration> entityTypes) {
    // The name "configurations" and the entity types go to the base constructor, and the entity
    // types are also kept in this class's own field, which decorate reads.
    super("Alexa.MediaDetailsNavigator", version, "configurations", null, null, entityTypes);
    this.entityTypes = entityTypes;
  }

  public static class Builder {

    private static final String VERSION_DEFAULT = "3.0";

    private String version;
    private List<MediaDetailsNavigatorConfiguration> entityTypes;

    private void validateObject() {
      if (this.version == null) {
        throw new IllegalArgumentException("A version must be provided to construct this object");
      }
      if (this.entityTypes == null || this.entityTypes.size() == 0) {
        throw new IllegalArgumentException(
            "At least one entityType must be provided to construct this object");
      }
    }

    public AlexaMediaDetailsNavigatorCapability build() {
      validateObject();
      return new AlexaMediaDetailsNavigatorCapability(this.version, this.entityTypes);
    }

    /**
     * Replaces any entity types set before, so set custom ones after this call.
     */
    public Builder withDefaults() {
      this.version = VERSION_DEFAULT;
      this.entityTypes = Arrays.asList(MediaDetailsNavigatorConfiguration.values());
      return this;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public Builder withEntityTypes(List<MediaDetailsNavigatorConfiguration> entityTypes) {
      this.entityTypes = entityTypes;
      return this;
    }

    public Builder withVersion(String version) {
      this.version = version;
      return this;
    }
  }
}
