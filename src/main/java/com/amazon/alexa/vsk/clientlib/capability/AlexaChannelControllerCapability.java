/*
 * Models the channel-control capability as a version plus an optional list of supported
 * properties, assembled through the nested Builder. The builder requires only a version, which
 * comes from withDefaults or withVersion. build hands the version and the properties to the base
 * constructor, and the class defines no decorate override.
 */
package com.amazon.alexa.vsk.clientlib.capability;

import com.amazon.alexa.vsk.clientlib.capability.property.ChannelControllerSupportedProperty;

import java.util.ArrayList;
import java.util.List;

public class AlexaChannelControllerCapability extends AlexaVideoCapability {

    private List<ChannelControllerSupportedProperty> properties;

    private AlexaChannelControllerCapability(String version, List<ChannelControllerSupportedProperty> properties) {
        super("Alexa.ChannelController", version, null, null, properties, null);
        this.properties = properties;
    }

    /**
     * properties stays null unless withProperties is called, because withDefaults sets only the
     * version; withProperties copies the given list, so later edits to the caller's list do not
     * reach the builder.
     */
    public static class Builder {
        private static final String VERSION_DEFAULT = "1.0";

        private String version;
        private List<ChannelControllerSupportedProperty> properties;

        private void validateObject() {
            if (this.version == null) {
                throw new IllegalArgumentException("A version must be provided to construct this object");
            }
        }

        public AlexaChannelControllerCapability build() {
            validateObject();
            return new AlexaChannelControllerCapability(this.version, this.properties);
        }

        public Builder withDefaults() {
            this.version = VERSION_DEFAULT;
            return this;
        }

        public Builder withProperties(List<ChannelControllerSupportedProperty> properties) {
            this.properties = new ArrayList<>();
            this.properties.addAll(properties);
            return this;
        }

        public Builder withVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
