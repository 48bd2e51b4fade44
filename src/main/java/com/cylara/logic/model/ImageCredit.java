/*
 * Holds one photographer string, which ImageCredit$$Parcelable reads and sets directly.
 */
package com.cylara.logic.model;

public class ImageCredit {

    String photographer;

    public ImageCredit() {
    }
}
