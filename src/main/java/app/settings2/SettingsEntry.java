/*
 * Pairs a SettingsItem with an int position. Both are set once in the constructor and can only be
 * read afterward.
 */
package app.settings2;

import com.cylara.logic.model.SettingsItem;

public class SettingsEntry {
    private SettingsItem item;
    private int position;

    public SettingsEntry(SettingsItem item, int position) {
        this.item = item;
        this.position = position;
    }

    public SettingsItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
