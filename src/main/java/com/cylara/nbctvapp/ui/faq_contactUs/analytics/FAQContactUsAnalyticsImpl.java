/*
 * Reports clicks on settings rows by matching the clicked label against string resources and
 * sending a fixed English item name to MParticleAnalytics.trackItemClick, tagged "Settings".
 */
package com.cylara.nbctvapp.ui.faq_contactUs.analytics;

import android.app.Application;

import com.cylara.commonui.analytics.MParticleAnalytics;
import com.cylara.commonui.components.base.analytics.BaseAnalytics;
import com.nbcu.tve.bravotv.androidtv.R;

public class FAQContactUsAnalyticsImpl extends BaseAnalytics implements FAQContactUsAnalytics {
    public FAQContactUsAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackSettingsClick(String setting) {
        // The comparison uses the current locale's resource text, so any label that matches
        // neither string sends nothing, and a null setting throws on equals.
        if (setting.equals(application.getApplicationContext().getResources()
                .getString(R.string.settings_contact_us))) {
            MParticleAnalytics.trackItemClick(application, "Contact Us" , "Settings");
        }
        else if (setting.equals(application.getApplicationContext().getResources()
                .getString(R.string.settings_faq))) {
            MParticleAnalytics.trackItemClick(application, "FAQ" , "Settings");
        }
    }
}
