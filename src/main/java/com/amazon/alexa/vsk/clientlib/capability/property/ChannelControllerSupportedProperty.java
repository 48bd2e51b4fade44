package com.amazon.alexa.vsk.clientlib.capability.property;

/**
 * The properties the ChannelController capability can report as supported.
 */
public enum ChannelControllerSupportedProperty implements SupportedProperty {
    CHANNEL("channel");

    private final String name;

    ChannelControllerSupportedProperty(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
