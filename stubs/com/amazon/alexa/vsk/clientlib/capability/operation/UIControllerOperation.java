// Stand-in for the UI controller's operations of Amazon's video skill client library (not served by any
// registry). No file names any of its values, so it holds none.
package com.amazon.alexa.vsk.clientlib.capability.operation;

public enum UIControllerOperation implements CapabilityOperation {
    ;

    @Override
    public String getValue() {
        return name();
    }
}
