package com.amazon.alexa.vsk.clientlib.capability;

import com.amazon.alexa.vsk.clientlib.capability.configuration.CapabilityConfiguration;
import com.amazon.alexa.vsk.clientlib.capability.operation.CapabilityOperation;
import com.amazon.alexa.vsk.clientlib.capability.property.SupportedProperty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the video skill's capabilities: an Alexa interface name and version, with the operations,
 * supported properties or configurations the subclass declares (under the key it names).
 */
public abstract class AlexaVideoCapability {
    private final String interfaceName;
    private final String version;
    private final String apiName;
    private final List<? extends CapabilityOperation> operations;
    private final List<? extends SupportedProperty> properties;
    private final List<? extends CapabilityConfiguration> configurations;

    AlexaVideoCapability(String interfaceName, String version, String apiName,
                         List<? extends CapabilityOperation> operations,
                         List<? extends SupportedProperty> properties,
                         List<? extends CapabilityConfiguration> configurations) {
        this.interfaceName = interfaceName;
        this.version = version;
        this.apiName = apiName;
        this.operations = operations;
        this.properties = properties;
        this.configurations = configurations;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Adds the capability's own fields to its JSON form. By default the supported properties, when the
     * capability has any, as properties.supported entries of the form {"name": ...}.
     */
    void decorate(JSONObject decoratedJsonObj) throws JSONException {
        if (properties == null) {
            return;
        }
        JSONArray supported = new JSONArray();
        for (SupportedProperty property : properties) {
            JSONObject entry = new JSONObject();
            entry.put("name", property.getName());
            supported.put(entry);
        }
        JSONObject propertiesJsonObj = new JSONObject();
        propertiesJsonObj.put("supported", supported);
        decoratedJsonObj.put("properties", propertiesJsonObj);
    }
}
