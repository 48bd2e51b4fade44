/*
 * Represents the keypad capability as a version plus the list of keys it accepts, built through
 * the nested Builder and written as JSON by decorate. The builder requires a version and at least
 * one key. withDefaults supplies version "3" and every KeyPadControllerOperation constant.
 * decorate puts the keys' string values in an array under "keys".
 */
package com.amazon.alexa.vsk.clientlib.capability;

import com.amazon.alexa.vsk.clientlib.capability.operation.KeyPadControllerOperation;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlexaKeyPadControllerCapability extends AlexaVideoCapability {
  private static final String API_NAME = "keys";

  private List<KeyPadControllerOperation> keys;

  private AlexaKeyPadControllerCapability(String version, List<KeyPadControllerOperation> keys) {
    super("Alexa.KeypadController", version, API_NAME, keys, null, null);
    this.keys = keys;
  }

  @Override
  void decorate(JSONObject decoratedJsonObj) throws JSONException {
    JSONArray keysJsonArray = new JSONArray();
    for (KeyPadControllerOperation op : keys) {
      keysJsonArray.put(op.getValue());
    }
    decoratedJsonObj.put(API_NAME, keysJsonArray);
  }

  public static class Builder {
    private static final String VERSION_DEFAULT = "3";

    private String version;
    private List<KeyPadControllerOperation> keys;

    private void validateObject() {
      if (this.version == null) {
        throw new IllegalArgumentException("A version must be provided to construct this object");
      } else if (this.keys == null || this.keys.size() == 0) {
        throw new IllegalArgumentException(
            "At last one supported key must be declared to construct this object");
      }
    }

    public AlexaKeyPadControllerCapability build() {
      validateObject();
      return new AlexaKeyPadControllerCapability(this.version, this.keys);
    }

    /**
     * Overwrites any keys set earlier, so call it before withKeys when only the default version is
     * wanted.
     */
    public Builder withDefaults() {
      this.version = VERSION_DEFAULT;
      this.keys = Arrays.asList(KeyPadControllerOperation.values());
      return this;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes made to that list before build
     * still count.
     */
    public Builder withKeys(List<KeyPadControllerOperation> keys) {
      this.keys = keys;
      return this;
    }

    public Builder withVersion(String version) {
      this.version = version;
      return this;
    }
  }
}
