package com.amazon.alexa.vsk.clientlib.capability.operation;

/**
 * PlaybackControllerOperation defines the range of valid operations for the
 * PlaybackController CapabilityAgent.
 */
public enum PlaybackControllerOperation implements CapabilityOperation {
    /**
     * Values are camel case and differ from the constant names, for example START_OVER gives
     * "StartOver", so callers needing the string must use getValue.
     */
    PLAY("Play"),
    PAUSE("Pause"),
    STOP("Stop"),
    START_OVER("StartOver"),
    PREVIOUS("Previous"),
    NEXT("Next"),
    REWIND("Rewind"),
    FAST_FORWARD("FastForward");

    private final String value;

    PlaybackControllerOperation(String value) {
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
