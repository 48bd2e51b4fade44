/*
 * Gathers the UI-controller capability from a version, the UI operations it supports and the
 * properties it reports; the nested Builder collects these and decorate writes them out. The
 * builder checks the version first, then the operation list, then the property list, and reports
 * only the first problem it finds. withDefaults picks version "3" and every constant of both
 * enums. decorate adds the operations as strings and the properties as named objects.
 */
package com.amazon.alexa.vsk.clientlib.capability;

import com.amazon.alexa.vsk.clientlib.capability.operation.UIControllerOperation;
import com.amazon.alexa.vsk.clientlib.capability.property.UIControllerSupportedProperty;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlexaUIControllerCapability extends AlexaVideoCapability {
  private List<UIControllerOperation> operations;
  private List<UIControllerSupportedProperty> properties;

  @Override
  void decorate(JSONObject decoratedJsonObj) throws JSONException {
    JSONArray operationsJsonArray = new JSONArray();
    for (UIControllerOperation operation : this.operations) {
      operationsJsonArray.put(operation.getValue());
    }
    decoratedJsonObj.put("supportedOperations", operationsJsonArray);

    JSONArray propertiesJsonArray = new JSONArray();
    for (UIControllerSupportedProperty prop : this.properties) {
      JSONObject obj = new JSONObject();
      obj.put("name", prop.getName());
      propertiesJsonArray.put(obj);
    }

    JSONObject propertiesJsonObj = new JSONObject();
    propertiesJsonObj.put("supported", propertiesJsonArray);
    decoratedJsonObj.put("properties", propertiesJsonObj);
  }

  private AlexaUIControllerCapability(
      String version,
      List<UIControllerOperation> operations,
      List<UIControllerSupportedProperty> properties) {
    // The operations and properties are also handed to the base constructor, together with the key
    // name "supportedOperations".
    super(
        "Alexa.UIController", version, "supportedOperations", operations, properties, null);
    this.operations = operations;
    this.properties = properties;
  }

  public static class Builder {
    private static final String VERSION_DEFAULT = "3";
    private String version;
    private List<UIControllerOperation> operations;
    private List<UIControllerSupportedProperty> properties;

    private void validateObject() {
      if (this.version == null) {
        throw new IllegalArgumentException("A version must be provided to construct this object");
      } else if (this.operations == null || this.operations.size() == 0) {
        throw new IllegalArgumentException(
            "At least one supported operation must be provided to construct this object");
      } else if (this.properties == null || this.properties.size() == 0) {
        throw new IllegalArgumentException(
            "At least one supported property must be provided to construct this object");
      }
    }

    public AlexaUIControllerCapability build() {
      validateObject();
      return new AlexaUIControllerCapability(this.version, this.operations, this.properties);
    }

    /**
     * Overwrites any operations and properties set earlier, so call it before withOperations or
     * withProperties.
     */
    public Builder withDefaults() {
      this.version = VERSION_DEFAULT;
      this.operations = Arrays.asList(UIControllerOperation.values());
      this.properties = Arrays.asList(UIControllerSupportedProperty.values());
      return this;
    }

    /**
     * Both this method and withProperties keep the caller's list rather than copying it.
     */
    public Builder withOperations(List<UIControllerOperation> operations) {
      this.operations = operations;
      return this;
    }

    public Builder withProperties(List<UIControllerSupportedProperty> properties) {
      this.properties = properties;
      return this;
    }

    public Builder withVersion(String version) {
      this.version = version;
      return this;
    }
  }
}
