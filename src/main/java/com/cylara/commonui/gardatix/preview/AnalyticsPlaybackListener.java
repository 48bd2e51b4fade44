/*
 * Reports Gardatix preview playback to analytics and flags a backward jump in progress as a seek.
 * onTimeUpdate keeps the furthest position seen. onProgress compares its position with that mark,
 * sends one report through GardatixAnalyticsReporter and then clears the state. playbackStarted
 * also clears the state, so each playback begins with no mark and no seek.
 */
package com.cylara.commonui.gardatix.preview;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData;
import com.cylara.commonui.gardatix.helper.GardatixAnalyticsReporter;
import com.cylara.commonui.gardatix.listener.GardatixPlaybackListener;
import com.gardatix.sdk.model.GardatixResponse;

import dagger.Lazy;

/**
 * Turns Gardatix preview playback into analytics reports, tracking the furthest position seen so
 * that a backward jump in progress is reported as a seek.
 */
public class AnalyticsPlaybackListener implements GardatixPlaybackListener
{

    private Lazy<? extends BffAnalytics> analyticsProvider;
    private boolean seeked = false;
    private long maxPosition = 0;

    public AnalyticsPlaybackListener(Lazy<? extends BffAnalytics> bffAnalyticsProvider)
    {
        analyticsProvider = bffAnalyticsProvider;
    }

    private void reset()
    {
        seeked = false;
        maxPosition = 0;
    }

    private void report(GardatixAnalyticsData data, long viewDur, long playbackPos, boolean completed)
    {
        data.setViewDuration(viewDur);
        data.setPlaybackPosition(playbackPos);
        data.setCompleted(completed);
        GardatixAnalyticsReporter.reportAnalytics(analyticsProvider.get(), data);
    }

    @Override
    public void onProgress(GardatixAnalyticsData data, long position, long duration)
    {
        // Example: after time updates of 5000 and 8000 the mark is 8000, so a progress call at
        // 3000 sets seeked and replaces the position with the duration.
        if (maxPosition > 0 && position < maxPosition)
        {
            seeked = true;
            position = duration;
        }

        // The position is passed as the view duration, the duration as the playback position, and
        // the seek flag as the completed flag. The reset then makes the next report start with no
        // mark.
        report(data, position, duration, seeked);
        reset();
    }

    @Override
    public void onTimeUpdate(long position)
    {
        // Once a mark exists, positions at or below it are ignored, so the mark only grows. While
        // the mark is 0, any position is taken, including 0.
        if (maxPosition != 0 && position <= maxPosition) return;
        maxPosition = position;
    }

    @Override
    public void playbackStarted()
    {
        reset();
    }

    @Override
    public void onResponseReceived(GardatixResponse response) { }
}
