/*
 * Runs one focus-driven video preview in two timed steps. After JobHandler calls executeJob, the
 * coordinator prepares the video at once. One second later, on the main thread, the job marks
 * itself ready, resumes the player and fades the container in. clearInProgressJobs disposes that
 * pending step and hides the container again. The view and container are held weakly, so a job
 * that outlives its views does nothing when executed.
 */
package com.cylara.commonui.gardatix.job;

import android.view.ViewGroup;

import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData;
import app.logging.Log2;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import com.gardatix.sdk.model.GardatixResponse;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class PreviewJob {
    private static final String MODULE_NAME = "Gardatix-Job";

    private final String gardatixId;
    /**
     * Weak references keep a pending job from holding the views reachable; get() returns null once
     * they are collected.
     */
    private final WeakReference<ExoPlayerVideoView> previewView;
    private final WeakReference<ViewGroup> previewContainer;
    private final GardatixCoordinator coordinator;
    private final GardatixResponse gardatixData;
    private final boolean loopingDisabled;
    private final boolean highRes;
    private final int qualityLevel;
    /**
     * Holds the ready timer. Once disposed, a CompositeDisposable disposes anything added later at
     * once, so a cleared job cannot become ready again.
     */
    private CompositeDisposable delayedTask;
    /**
     * Set only by the ready timer and never reset; JobHandler.hasReadyPreview reads it.
     */
    private boolean videoReady;
    private final GardatixAnalyticsData analyticsData;

    public PreviewJob(final ExoPlayerVideoView previewView, final ViewGroup previewContainer, final GardatixCoordinator coordinator, final GardatixResponse gardatixData, final GardatixAnalyticsData gardatixAnalyticsData, final boolean loopingDisabled, final boolean highRes, int qualityLevel) {
        this.previewView = new WeakReference<>(previewView);
        this.previewContainer = new WeakReference<>(previewContainer);
        this.coordinator = coordinator;
        this.gardatixData = gardatixData;
        this.analyticsData = gardatixAnalyticsData;
        this.loopingDisabled = loopingDisabled;
        this.highRes = highRes;
        // Read eagerly, so gardatixData must be non-null here even though prepareVideo later checks
        // for null.
        this.gardatixId = gardatixData.getId();
        this.qualityLevel = qualityLevel;
        delayedTask = new CompositeDisposable();
    }

    private void fadeInPreview() {
        // Skips the 200 ms fade when the container is already fully opaque.
        if(previewContainer.get() != null && previewContainer.get().getAlpha() != 1f) {
            Log2.verbose(MODULE_NAME, "[fadeInPreviewContainer] no args");
            previewContainer.get().animate().alpha(1f).setDuration(200).start();
        }
    }

    private void prepareVideo() {
        Log2.info(MODULE_NAME, "[prepareVideo] gardatix.id: %s", gardatixData != null ? gardatixData.getId() : null);
        // The binding adapter passes 1 on TV or Amazon tablet devices and 4 otherwise.
        previewView.get().setResizeMode2(qualityLevel);
        coordinator.preparePreview( gardatixData,  analyticsData,  previewView.get(), highRes,  loopingDisabled);
    }

    private void resetPreviewContainer(){
        Log2.debug(MODULE_NAME, "[resetPreviewContainer] triggered");
        if (previewContainer.get() != null) {
            // A fade that is still running would otherwise keep raising alpha after it is forced
            // to 0.
            previewContainer.get().animate().cancel();
            previewContainer.get().clearAnimation();
            if (previewContainer.get().getAlpha() > 0f){
                Log2.verbose(MODULE_NAME, "[resetPreviewContainer] set alpha to 0f");
                previewContainer.get().setAlpha(0f);
            }
        }
    }

    private void setupVideoPreview() {
        Log2.debug(MODULE_NAME, "[setupVideoPreview] no args");
        prepareVideo();
        delayedTask.add(Completable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() {
                Log2.verbose(MODULE_NAME, "[setupVideoPreview] triggered");
                // Ready is set before the player resumes, so if focus is lost after this point the
                // adapter calls returnFromPreview.
                videoReady = true;
                coordinator.resumePlayer();
                fadeInPreview();
            }
        }));
    }

    void clearInProgressJobs() {
        Log2.info(MODULE_NAME, "[clearInProgressJobs] no args");
        delayedTask.dispose();
        resetPreviewContainer();
    }

    void executeJob() {
        Log2.debug(MODULE_NAME, "[executeJob] no args");
        // If either weak reference was cleared, nothing is prepared and the job never becomes
        // ready.
        if (previewView.get() == null || previewContainer.get() == null) return;

        setupVideoPreview();
    }

    public String getGardatixId() {
        return gardatixId;
    }

    public boolean isVideoReady(){
        return videoReady;
    }

}
