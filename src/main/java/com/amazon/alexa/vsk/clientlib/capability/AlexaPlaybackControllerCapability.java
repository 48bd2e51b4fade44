/*
 * Represents the playback-controller capability as a version plus the playback operations it
 * supports, built through the nested Builder and serialised by decorate. The builder needs a
 * version and at least one operation. withDefaults chooses version "1.0" and every
 * PlaybackControllerOperation constant. decorate writes the operations' values as an array under
 * "supportedOperations".
 */
package com.amazon.alexa.vsk.clientlib.capability;

import com.amazon.alexa.vsk.clientlib.capability.operation.PlaybackControllerOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlexaPlaybackControllerCapability extends AlexaVideoCapability {
  private List<PlaybackControllerOperation> supportedOperations;

  @Override
  void decorate(JSONObject decoratedJsonObj) throws JSONException {
    JSONArray arr = new JSONArray();
    for (PlaybackControllerOperation op : this.supportedOperations) {
      arr.put(op.getValue());
    }
    decoratedJsonObj.put("supportedOperations", arr);
  }

  private AlexaPlaybackControllerCapability(
      String version, List<PlaybackControllerOperation> supportedOperations) {
    super(
        "Alexa.PlaybackController",
        version,
        "supportedOperations",
        supportedOperations,
        null,
        null);
    this.supportedOperations = supportedOperations;
  }

  public static class Builder {

    private static final String VERSION_DEFAULT = "1.0";

    private String version;
    private List<PlaybackControllerOperation> supportedOperations;

    private void validateObject() {
      if (this.version == null) {
        throw new IllegalArgumentException("A version must be provided to construct this object");
      }

      if (this.supportedOperations == null || this.supportedOperations.size() == 0) {
        throw new IllegalArgumentException(
            "At least one operation must be provided to construct this object");
      }
    }

    public AlexaPlaybackControllerCapability build() {
      validateObject();
      return new AlexaPlaybackControllerCapability(this.version, this.supportedOperations);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the enum array; a later
     * withSupportedOperations call replaces it with a fresh copy.
     */
    public Builder withDefaults() {
      this.version = VERSION_DEFAULT;
      this.supportedOperations = Arrays.asList(PlaybackControllerOperation.values());
      return this;
    }

    /**
     * Copies into a new ArrayList, so later edits to the caller's list do not change the built
     * capability.
     */
    public Builder withSupportedOperations(List<PlaybackControllerOperation> supportedOperations) {
      this.supportedOperations = new ArrayList<>();
      this.supportedOperations.addAll(supportedOperations);
      return this;
    }

    public Builder withVersion(String version) {
      this.version = version;
      return this;
    }
  }
}
