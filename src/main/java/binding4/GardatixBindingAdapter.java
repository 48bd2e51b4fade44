/*
 * Decides, each time data binding updates an ExoPlayerVideoView, whether its video preview should
 * be scheduled or torn down. It resolves the carousel state either from the bound value or from
 * the coordinator. On focus it hands a VideoPreviewJob to JobHandler. On loss of focus it pauses a
 * ready preview and cancels the job by the state's id, so JobHandler is where focus and unfocus
 * calls meet.
 */
package binding4;

import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import app.analytics.video.VideoPreviewAnalytics;
import app.config5.DeviceType;
import app.logging.Log2;

import carousel.CarouselState2;

import com.cylara.data.model.api.bff.Item;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

import gardatix.coordinator.Coordinator;
import gardatix.preview.JobHandler;
import gardatix.preview.VideoPreviewJob;

/* This binding manages the activation state of the Gardatix video preview in views that bind to it. */
public class GardatixBindingAdapter {

    /**
     * Several attributes are listed and requireAll keeps its default, so data binding calls this
     * adapter only when the layout sets all nine attributes.
     */
    @BindingAdapter({"gardatixEnabled", "gardatixCoordinator", "gardatixResponse", "gardatixBffItem", "isFocused", "isHighRes",
        "isLoopingDisabled", "previewContainer", "gardatixAnalyticsData"})
    public static void bindGardatixPreview(ExoPlayerVideoView playerView,
                                         boolean gardatixEnabled,
                                         Coordinator coordinator,
                                         CarouselState2 gardatixResponse,
                                         Item bffItem,
                                         boolean isFocused,
                                         boolean isHighRes,
                                         boolean isLoopingDisabled,
                                         ViewGroup previewContainer,
                                         VideoPreviewAnalytics gardatixAnalyticsData) {

        // A disabled flag or a missing coordinator exits before any job is scheduled or cancelled,
        // so an earlier preview job for this view is left as it was.
        if (!gardatixEnabled) {
            return;
        }

        if (coordinator == null) {
            return;
        }

        CarouselState2 response = gardatixResponse;

        // A bound state takes precedence, and the coordinator lookup by item is only the fallback.
        // If that lookup also finds nothing, the view gets no preview handling at all.
        if (response == null) {
            // get from coordinator
            response = coordinator.findResponseForItem(bffItem);
            if (response == null) {
                return;
            }
        }

        Log2.debug("Gardatix-BindingAdapter", "[bindGardatixPreview] gardatix.id: %s, isGardatixEnabled: %s, isFocused: %s, " +
                "isHighRes: %s, isLoopingDisabled: %s", response.getId(), gardatixEnabled, isFocused, isHighRes, isLoopingDisabled);

        if (isFocused) {
            // TV-like devices use a shorter preview delay
            int previewDelaySeconds = DeviceType.getInstance().isTvLikeType() ? 1 : 4;
            JobHandler.setPreview(new VideoPreviewJob(
                playerView, previewContainer, coordinator, response, gardatixAnalyticsData, isLoopingDisabled, isHighRes,
                previewDelaySeconds));

        } else {
            // Only a job that JobHandler reports as ready leads to a pause. Either way, the job
            // for this id is cancelled next.
            if (JobHandler.isJobReady(response.getId())) {
                coordinator.pausePreviewAndReturn();
            }

            JobHandler.cancelJob(response.getId());
        }
    }
}
