/*
 * Keeps at most one pending Gardatix preview in a lazily created singleton and starts it one
 * second after it is registered. setPreview disposes the pending timer and clears the old job
 * before it stores the new one and arms a fresh timer, so with rapid focus changes only the last
 * job runs. cancelJob and hasReadyPreview act only when the given id matches the stored job.
 */
package com.cylara.commonui.gardatix.job;

import app.logging.Log2;
import com.cylara.logic.utils.TextHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class JobHandler {
    private static final String MODULE_NAME = "Gardatix-JobHandler";

    private static JobHandler instance;
    private PreviewJob previewJob;
    /**
     * Holds the timer from startDelayedGardatixJob. It is disposed but never nulled, and disposing
     * an already disposed timer has no effect.
     */
    private Disposable delayedJob;

    public static void cancelJob(final String gardatixId) {
        Log2.debug(MODULE_NAME, "[cancelJob] video.id: %s", gardatixId);

        if (getInstance().previewJob == null) return;

        // Ids are compared with TextHelper.isSameIgnoreCase, and a different id leaves the current
        // job running.
        if (isCurrentJob(gardatixId)) {
            getInstance().previewJob.clearInProgressJobs();
            getInstance().cancelDelayedJob();
            getInstance().previewJob = null;
        }
    }

    private void cancelDelayedJob() {
        if (getInstance().delayedJob == null) return;

        getInstance().delayedJob.dispose();
    }

    public static JobHandler getInstance() {
        if (instance == null) instance = new JobHandler();
        return instance;
    }

    private static boolean isCurrentJob(final String gardatixId) {
        if (getInstance().previewJob == null) return false;

        return TextHelper.isSameIgnoreCase(getInstance().previewJob.getGardatixId(), gardatixId);
    }

    public static void setPreview(final PreviewJob jobBundle) {
        Log2.debug(MODULE_NAME, "[setPreview] video.id: %s", jobBundle != null ? jobBundle.getGardatixId() : null);
        getInstance().cancelDelayedJob();
        // The previous job is cleared before it is overwritten, so its own one-second
        // resume timer cannot fire.
        if (getInstance().previewJob != null) getInstance().previewJob.clearInProgressJobs();
        getInstance().setCurrentJob(jobBundle);
        getInstance().startDelayedGardatixJob();
    }

    private void setCurrentJob(PreviewJob jobBundle) {
        getInstance().previewJob = jobBundle;
    }

    private void startDelayedGardatixJob() {
        Log2.debug(MODULE_NAME, "[startDelayedGardatixJob] no args");
        getInstance().delayedJob = Completable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        Log2.verbose(MODULE_NAME, "[startDelayedGardatixJob] triggered");
                        // The field is read when the timer fires on the main thread, so this runs
                        // whichever job is current at that moment. It skips if cancelJob has
                        // cleared the job.
                        if (previewJob == null) return;

                        previewJob.executeJob();
                    }
                });
    }

    public static boolean hasReadyPreview(String gardatixId) {

        // True only when the id matches the stored job and that job's own one-second setup timer
        // has already fired.
        return isCurrentJob(gardatixId) && getInstance().previewJob != null && getInstance().previewJob.isVideoReady();
    }
}
