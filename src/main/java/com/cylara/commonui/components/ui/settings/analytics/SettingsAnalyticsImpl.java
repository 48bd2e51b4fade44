/*
 * Settings analytics that inherit all tracking from BffAnalyticsImpl. The constructor only hands
 * the Application to it, and both overrides here have empty bodies, so video playback and brand
 * clicks send no events from this class.
 */
package com.cylara.commonui.components.ui.settings.analytics;

import android.app.Application;

import com.cylara.data.model.api.bff.BrandItem;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;

import app.analytics.video.VideoPreviewAnalytics;

public class SettingsAnalyticsImpl extends BffAnalyticsImpl implements SettingsAnalytics {

    public SettingsAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackVideoPlayback(VideoPreviewAnalytics analytics) {
    }

    @Override
    public void trackBrandClick(BrandItem brand) {
    }
}
