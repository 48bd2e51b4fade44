/*
 * Carries a settings item together with an int index, both fixed at construction and read back
 * through getters, so a chosen setting travels as one message.
 */
package com.cylara.logic.messages;

import com.cylara.logic.model.SettingsItem;

public class SettingsItemMessage {
    private int index;
    private SettingsItem settingsItem;

    public SettingsItemMessage(SettingsItem settingsItem, int index) {
        this.settingsItem = settingsItem;
        this.index = index;
    }

    public SettingsItem getSettingsItem() {
        return settingsItem;
    }

    public int getIndex() {
        return index;
    }
}
