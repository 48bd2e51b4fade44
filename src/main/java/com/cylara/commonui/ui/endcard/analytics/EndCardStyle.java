/*
 * Names the end card layout variants, printed as readable labels.
 */
package com.cylara.commonui.ui.endcard.analytics;

public enum EndCardStyle {
    DEFAULT("Default"),
    ALTERNATE_1("Alternate 1"),
    NONE("None")
    ;

    String name;

    EndCardStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return  this.name;
    }
}
