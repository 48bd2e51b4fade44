package com.amazon.alexa.vsk.clientlib.capability.operation;

/**
 * KeyPadControllerOperation defines the range of valid operations for
 * the KeyPadController CapabilityAgent.
 */
public enum KeyPadControllerOperation implements CapabilityOperation {
    /**
     * Values are the same uppercase text as the constant names, so name() and getValue() agree
     * here; both must change together if a value is renamed.
     */
    UP("UP"),
    DOWN("DOWN"),
    LEFT("LEFT"),
    RIGHT("RIGHT"),
    SELECT("SELECT"),
    PAGE_UP("PAGE_UP"),
    PAGE_DOWN("PAGE_DOWN"),
    PAGE_LEFT("PAGE_LEFT"),
    PAGE_RIGHT("PAGE_RIGHT"),
    INFO("INFO"),
    MORE("MORE");

    private final String value;

    KeyPadControllerOperation(String value) {
        this.value = value;
    }

    /**
     * Access the state value as a String;
     * @return String - this operation as a String value
     */
    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
