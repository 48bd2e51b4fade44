/*
 * Runs one video preview. executeJob first checks that both weakly held views are still alive,
 * then asks the Coordinator to prepare playback into the video view. After one second on the main
 * thread, the job marks itself ready, resumes the player and fades the container in.
 * clearInProgressJobs stops any pending timer and snaps the container back to transparent.
 * JobHandler drives both calls.
 */
package gardatix.preview;

import android.view.ViewGroup;

import app.analytics.video.VideoPreviewAnalytics;
import app.logging.Log2;
import io.reactivex.functions.Action;
import carousel.CarouselState2;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import io.reactivex.Completable;
import gardatix.coordinator.Coordinator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class VideoPreviewJob {

    /**
     * Views are held weakly so a pending job does not keep them in memory, which means each get()
     * may return null once they are gone.
     */
    private final WeakReference<ViewGroup> containerRef;
    private final Coordinator loader;
    private final CarouselState2 gardatix;
    private final VideoPreviewAnalytics callbacks;
    private final WeakReference<ExoPlayerVideoView> videoViewRef;
    private final boolean autoPlay;
    private final boolean loop;
    private final String gardatixId;
    private final int seekPosition;
    /**
     * This flag is set to true only by the resume timer and is never reset, so a cleared job that
     * had already become ready still reports true.
     */
    private boolean ready;

    /**
     * Collects the resume timer so clearInProgressJobs can stop it. Once disposed, a
     * CompositeDisposable disposes anything added later at once, so a cleared job's resume step
     * never runs again.
     */
    private CompositeDisposable disposables;

    public VideoPreviewJob(
        ExoPlayerVideoView videoView,
        ViewGroup previewContainer,
        Coordinator loader,
        CarouselState2 gardatix,
        VideoPreviewAnalytics callbacks,
        boolean autoPlay,
        boolean loop,
        int seekPosition
    ) {
        this.videoViewRef = new WeakReference<>(videoView);
        this.containerRef = new WeakReference<>(previewContainer);
        this.loader = loader;
        this.gardatix = gardatix;
        this.callbacks = callbacks;
        this.autoPlay = autoPlay;
        this.loop = loop;
        // The id is read once here, so gardatix must be non-null when the job is built.
        this.gardatixId = gardatix.getId();
        this.seekPosition = seekPosition;

        this.disposables = new CompositeDisposable();
    }

    private void fadeInPreviewContainer() {
        // The alpha check skips a fade that would change nothing. The 200 ms animation starts from
        // the current alpha, which is 0 after a reset.
        if (containerRef.get() != null && containerRef.get().getAlpha() != 1.0f) {
            Log2.verbose("Gardatix-Job", "[fadeInPreviewContainer] no args");
            containerRef.get().animate().alpha(1.0f).setDuration(200L).start();
        }
    }

    private void prepareVideo() {
        Log2.warn("Gardatix-Job", "[prepareVideo] gardatix.id: %s", gardatix != null ? gardatix.getId() : null);
        // This relies on executeJob having just checked that the video view is still alive.
        videoViewRef.get().setResizeMode(seekPosition);
        loader.preparePreview(gardatix, callbacks, videoViewRef.get(), loop, autoPlay);
    }

    private void resetPreviewContainer() {
        Log2.debug("Gardatix-Job", "[resetPreviewContainer] triggered");
        if (containerRef.get() != null) {
            containerRef.get().animate().cancel();
            containerRef.get().clearAnimation();
            // setAlpha is only called when the container is not already transparent.
            // The animate().cancel() above stops any fade still running.
            if (containerRef.get().getAlpha() > 0.0f) {
                Log2.verbose("Gardatix-Job", "[resetPreviewContainer] set alpha to 0f");
                containerRef.get().setAlpha(0.0f);
            }
        }
    }

    private void setupVideoPreview() {
        Log2.debug("Gardatix-Job", "[setupVideoPreview] no args");
        prepareVideo();

        // After one second on the main thread, resume playback and fade the preview in
        disposables.add(
            Completable
                .timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        Log2.verbose("Gardatix-Job", "[setupVideoPreview] triggered");
                        // ready becomes true here, about one second after executeJob, and this is
                        // the value JobHandler.isJobReady reports.
                        ready = true;
                        loader.resumePlayer();
                        fadeInPreviewContainer();
                    }
                })
        );
    }

    void clearInProgressJobs() {
        Log2.warn("Gardatix-Job", "[clearInProgressJobs] no args");
        // The timer is disposed before the reset, so it cannot fade the container back in after
        // its alpha has been set to 0.
        this.disposables.dispose();
        resetPreviewContainer();
    }

    void executeJob() {
        Log2.debug("Gardatix-Job", "[executeJob] no args");
        if (videoViewRef.get() != null && containerRef.get() != null) {
            setupVideoPreview();
        }
    }

    /** Getters */

    public String getGardatixId() {
        return gardatixId;
    }

    public boolean isReady() {
        return ready;
    }
}
