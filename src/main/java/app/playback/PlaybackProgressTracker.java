/*
 * Turns each preview progress callback into one analytics record sent through the lazily obtained
 * analytics provider. Seek callbacks raise a stored furthest position. A later progress call
 * compares against it, reports, then clears that position and the seeking flag, as a player reset
 * also does.
 */
package app.playback;

import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;
import dagger.Lazy;
import app.player.PlayerEventListener;
import app.tiles2.BffAnalyticsTracker;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;

public class PlaybackProgressTracker implements PlayerEventListener {

    private Lazy<? extends BffAnalytics> analyticsProvider;
    /**
     * Set only inside onPreviewProgress and cleared before it returns, so it is false between
     * calls.
     */
    private boolean seeking = false;
    private long maxPosition = 0;

    public PlaybackProgressTracker( Lazy<? extends BffAnalytics> analytics ) {
        analyticsProvider = analytics;
    }

    private void reset() {
        seeking = false;
        maxPosition = 0;
    }

    private void reportProgress( final VideoPreviewAnalytics videoPreviewAnalytics, final long progress, final long duration,
                                 final boolean seeked ) {
        videoPreviewAnalytics.setStartTimeMillis( progress );
        videoPreviewAnalytics.setDurationMillis( duration );
        // The completed flag carries the seeking state, true only when the progress was replaced
        // by the duration.
        videoPreviewAnalytics.setCompleted( seeked );
        BffAnalyticsTracker.trackIfEligible( analyticsProvider.get(), videoPreviewAnalytics );
    }

    @Override
    public void onCarouselState( CarouselState2 carouselState ) {

    }

    @Override
    public void onPlayerReset() {
        reset();
    }

    @Override
    public void onPreviewProgress( VideoPreviewAnalytics videoPreviewAnalytics, long progressInMillis,
            long durationInMillis ) {
        // A progress behind the furthest reported position is reported as the full duration.
        if ( maxPosition > 0 && progressInMillis < maxPosition ) {
            seeking = true;
            progressInMillis = durationInMillis;
        }
        reportProgress( videoPreviewAnalytics, progressInMillis, durationInMillis, seeking );
        // Each seek history therefore applies to one progress report only.
        reset();
    }

    @Override
    public void onSeek( long progressInSeconds ) {
        // Zero means no seek yet, so the first seek is always stored; seeks of 5 then 3 keep 5.
        if ( maxPosition == 0 || progressInSeconds > maxPosition ) {
            maxPosition = progressInSeconds;
        }
    }
}
