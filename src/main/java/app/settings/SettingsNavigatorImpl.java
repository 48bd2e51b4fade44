/*
 * Logs a page-load analytics event under Settings when certain settings items are clicked,
 * matching the clicked label against localized string resources.
 */
package app.settings;

import android.app.Application;

import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.AnalyticsTracker;
import app.injection.ApplicationHolder;

public class SettingsNavigatorImpl extends ApplicationHolder implements SettingsNavigator {

    public SettingsNavigatorImpl(Application application) {
        super(application);
    }

    @Override
    public void onSettingsItemClicked(String selectedItemName) {
        // Labels are compared with strings for the current locale, so only Contact Us and FAQ log
        // an event. Other labels are ignored, and a null label throws.
        if (selectedItemName.equals(application.getApplicationContext().getResources().getString(R.string.settings_contact_us))) {
            AnalyticsTracker.logPageLoadSimple(application, "Contact Us", "Settings");
        } else if (selectedItemName.equals(application.getApplicationContext().getResources().getString(R.string.settings_faq))) {
            AnalyticsTracker.logPageLoadSimple(application, "FAQ", "Settings");
        }
    }
}
