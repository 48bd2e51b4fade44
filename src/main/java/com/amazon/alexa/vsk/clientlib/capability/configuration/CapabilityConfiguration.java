package com.amazon.alexa.vsk.clientlib.capability.configuration;

/**
 * CapabilityConfiguration provides access to a single configuration value.
 * Multiple configurations can be set in the CapabilityConfigurations object.
 * Multiple implementations of CapabilityConfiguration, such as enum, are
 * available for grouping supported values.
 */
public interface CapabilityConfiguration {

    /**
     * Access the configuration value as a String.
     *
     * @return String value of the configuration
     */
    String getValue();
}
