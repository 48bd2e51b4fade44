/*
 * Contract for reacting to a settings item chosen by its label.
 */
package app.settings;

import app.injection.AnalyticsBase;

public interface SettingsNavigator extends AnalyticsBase {
    void onSettingsItemClicked(String selectedItemName);
}
