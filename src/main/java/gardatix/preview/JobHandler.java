/*
 * Holds one shared current VideoPreviewJob, reached through the lazily created instance, and
 * starts it one second after setPreview hands it in. setPreview cancels the pending timer and
 * clears the previous job, then stores the new job and arms a new timer whose main-thread callback
 * calls executeJob. cancelJob and isJobReady act only on a job whose id matches.
 */
package gardatix.preview;

import app.config5.StringUtils;
import app.logging.Log2;
import io.reactivex.functions.Action;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class JobHandler {
    private static JobHandler instance;
    private VideoPreviewJob preview;
    private Disposable delayedJob;

    private static VideoPreviewJob getPreview(
        JobHandler jobHandler
    ) {
        return jobHandler.preview;
    }

    /**
     * The job is cleared only when the stored job's id matches. A different id leaves both the job
     * and its pending start timer running.
     */
    public static void cancelJob(String videoId) {
        Log2.debug("Gardatix-JobHandler", "[cancelJob] video.id: %s", videoId);
        if (getInstance().preview == null) {
            return;
        }

        if (hasPreviewFor(videoId)) {
            getInstance().preview.clearInProgressJobs();
            getInstance().cancelDelayedJob();
            getInstance().preview = null;
        }
    }

    /**
     * delayedJob is not set to null after dispose, so later calls dispose the same finished timer
     * again.
     */
    private void cancelDelayedJob() {
        if (getInstance().delayedJob == null) {
            return;
        }

        getInstance().delayedJob.dispose();
    }

    public static JobHandler getInstance() {
        if (instance == null) {
            instance = new JobHandler();
        }

        return instance;
    }

    private static boolean hasPreviewFor(String videoId) {
        if (getInstance().preview == null) {
            return false;
        }

        return StringUtils.equalsNullSafe(getInstance().preview.getGardatixId(), videoId);
    }

    /**
     * A null preview is accepted. The timer still starts, and its callback returns at the null
     * check.
     */
    public static void setPreview(VideoPreviewJob preview) {
        Log2.debug("Gardatix-JobHandler", "[setPreview] video.id: %s", preview != null ? preview.getGardatixId() : null);
        getInstance().cancelDelayedJob();
        // The previous preview is cleared first, so its own resume timer cannot fire and its
        // container is reset.
        if (getInstance().preview != null) {
            getInstance().preview.clearInProgressJobs();
        }
        getInstance().assignPreview(preview);
        getInstance().startDelayedGardatixJob();
    }

    private void assignPreview(VideoPreviewJob preview) {
        getInstance().preview = preview;
    }

    private void startDelayedGardatixJob() {
        Log2.debug("Gardatix-JobHandler", "[startDelayedGardatixJob] no args");
        // Run the current preview job after one second on the main thread
        getInstance().delayedJob =
            Completable
                .timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        Log2.verbose("Gardatix-JobHandler", "[startDelayedGardatixJob] triggered");
                        // The preview is read when the timer fires, not when it was armed. A job
                        // stored or cleared in the meantime therefore decides what runs.
                        if (getPreview(JobHandler.this) == null) {
                            return;
                        }
                        getPreview(JobHandler.this).executeJob();
                    }
                });
    }

    /**
     * Example: setPreview runs at 0 ms and executeJob at 1000 ms, and the job's own timer sets
     * ready at about 2000 ms. Until then this returns false.
     */
    public static boolean isJobReady(String videoId) {
        return (
            hasPreviewFor(videoId) && getInstance().preview != null && getInstance().preview.isReady()
        );
    }
}
