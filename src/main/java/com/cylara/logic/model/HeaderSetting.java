/*
 * A header list item that adds no state beyond ListItem.
 */
package com.cylara.logic.model;

public class HeaderSetting extends ListItem {
    public HeaderSetting() {

    }

    public HeaderSetting(String text) {
        super(text);
    }
}
