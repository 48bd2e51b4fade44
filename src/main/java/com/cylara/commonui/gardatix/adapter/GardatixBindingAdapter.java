/*
 * Decides, each time the data-binding values of a preview video view change, whether a Gardatix
 * preview should start or stop for that item. A focused view builds a PreviewJob and hands it to
 * JobHandler, which starts it after a delay. An unfocused view ends the matching job, first
 * returning the coordinator from a preview that had already become ready.
 */
package com.cylara.commonui.gardatix.adapter;

import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData;
import com.cylara.commonui.gardatix.job.JobHandler;
import com.cylara.commonui.gardatix.job.PreviewJob;
import com.cylara.data.model.api.bff.Item;
import app.logging.Log2;
import app.config5.DeviceType;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import com.gardatix.sdk.model.GardatixResponse;

public class GardatixBindingAdapter {
    private static final String MODULE_NAME = "Gardatix-BindingAdapter";

    /**
     * Data binding calls this only when all nine attributes are set on the view, since requireAll
     * is left at its default.
     */
    @BindingAdapter({"gardatixEnabled","gardatixCoordinator","gardatixResponse", "gardatixBffItem", "isFocused", "isHighRes", "isLoopingDisabled", "previewContainer", "gardatixAnalyticsData"})
    public static void bindGardatixPreview(ExoPlayerVideoView previewView,
                                         boolean gardatixEnabled,
                                         GardatixCoordinator coordinator,
                                         GardatixResponse gardatixResponse,
                                         Item bffItem,
                                         boolean isViewFocused,
                                         boolean isHighRes,
                                         boolean isLoopingDisabled,
                                         ViewGroup previewContainer,
                                         GardatixAnalyticsData gardatixAnalyticsData) {

        if(!gardatixEnabled) return;

        if(coordinator == null) return;

        // A response bound directly is used first; otherwise the coordinator is asked for one
        // matching bffItem, and without either nothing happens.
        if(gardatixResponse==null) {
            gardatixResponse = coordinator.getResponseForItem(bffItem);
            if (gardatixResponse == null) return;
        }

        Log2.debug(MODULE_NAME, "[bindGardatixPreview] gardatix.id: %s, isGardatixEnabled: %s, isFocused: %s, isHighRes: %s, isLoopingDisabled: %s", gardatixResponse.getId(), gardatixEnabled, isViewFocused, isHighRes, isLoopingDisabled);
        if(isViewFocused) {
            // TV and Amazon tablet devices get 1 and others get 4; the job later passes this value
            // to setResizeMode2.
            int qualityLevel = DeviceType.getInstance().isTvOrAmazonTablet() ? 1 : 4;
            PreviewJob jobBundle = new PreviewJob(previewView, previewContainer, coordinator, gardatixResponse, gardatixAnalyticsData, isLoopingDisabled, isHighRes, qualityLevel);
            JobHandler.setPreview(jobBundle);
        } else {
            // This check has to come before cancelJob, which clears the current job and would make
            // it false afterwards.
            if(JobHandler.hasReadyPreview(gardatixResponse.getId())){
                coordinator.returnFromPreview();
            }
            JobHandler.cancelJob(gardatixResponse.getId());
        }
    }
}
