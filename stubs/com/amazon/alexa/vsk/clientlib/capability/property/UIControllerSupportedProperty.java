// Stand-in for the UI controller's supported properties of Amazon's video skill client library (not served by
// any registry). No file names any of its values, so it holds none.
package com.amazon.alexa.vsk.clientlib.capability.property;

public enum UIControllerSupportedProperty implements SupportedProperty {
    ;

    @Override
    public String getName() {
        return name();
    }
}
