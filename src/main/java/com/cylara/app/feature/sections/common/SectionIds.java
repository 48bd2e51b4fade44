/*
 * Holds two fixed integer section identifiers, set once when the class loads.
 */
package com.cylara.app.feature.sections.common;

public class SectionIds {

    public static final int firstSectionId;
    public static final int secondSectionId;

    static {
        firstSectionId = 215;
        secondSectionId = 216;
    }
}
