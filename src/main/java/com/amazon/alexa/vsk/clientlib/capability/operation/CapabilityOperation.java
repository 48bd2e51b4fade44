package com.amazon.alexa.vsk.clientlib.capability.operation;

/**
 * CapabilityOperation provides access to a single capability operation.
 * Multiple implementations of the interface are supported, such as an enum, to
 * provide a grouping of supported operations.
 */
public interface CapabilityOperation {

    /**
     * Access the state value as a String;
     * @return String - this operation as a String value
     */
    String getValue();
}
