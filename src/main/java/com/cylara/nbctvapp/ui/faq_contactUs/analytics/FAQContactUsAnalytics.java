/*
 * Declares the analytics contract for the FAQ and Contact Us settings rows, adding one
 * click-tracking call.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.analytics;

import com.cylara.commonui.components.base.analytics.AnalyticsApi2;

public interface FAQContactUsAnalytics extends AnalyticsApi2 {
    void trackSettingsClick(String setting);
}
