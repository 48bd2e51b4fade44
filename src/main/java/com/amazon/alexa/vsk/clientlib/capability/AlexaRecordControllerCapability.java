/*
 * Defines the record-controller capability, which holds only a name and a version. Its Builder
 * requires a version, given by withVersion or by withDefaults as "1.0", and build passes that
 * version to the base constructor.
 */
package com.amazon.alexa.vsk.clientlib.capability;

public class AlexaRecordControllerCapability extends AlexaVideoCapability {

    private AlexaRecordControllerCapability(String version) {
        super("Alexa.RecordController", version, null, null, null, null);
    }

    public static class Builder {
        private static final String VERSION_DEFAULT = "1.0";

        private String version;

        /**
         * Throws if neither withDefaults nor withVersion ran before build, or if withVersion was
         * given null.
         */
        private void validateObject() {
            if (this.version == null) {
                throw new IllegalArgumentException("A version must be provided to construct this object");
            }
        }

        public AlexaRecordControllerCapability build() {
            validateObject();
            return new AlexaRecordControllerCapability(this.version);
        }

        public Builder withDefaults() {
            this.version = VERSION_DEFAULT;
            return this;
        }

        public Builder withVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
