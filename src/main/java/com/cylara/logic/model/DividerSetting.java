/*
 * A list item declaring its own id, which hides ListItem's id.
 */
package com.cylara.logic.model;

public class DividerSetting extends ListItem {
    String id;

    public DividerSetting() {

    }

    public DividerSetting(String text) {
        super(text);
    }
}
