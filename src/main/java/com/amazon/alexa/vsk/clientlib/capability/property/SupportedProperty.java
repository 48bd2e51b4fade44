package com.amazon.alexa.vsk.clientlib.capability.property;

/**
 * SupportedProperty provides access to a single property value that is
 * supported by an ExternalCapabilityAgent.
 *
 */
public interface SupportedProperty {

    /**
     * Returns the name under which this property is reported as supported.
     */
    String getName();
}
