/*
 * Stops a pending preview for the focused view by walking from it to its video player, the
 * player's parent container binding, the bound item and media coordinator, and finally the
 * coordinator's response for that item. Each step that yields null logs a trace line and returns
 * with no other effect. Once a response is found, a ready job first pauses the preview, and the
 * job for the response id is then cancelled whether it was ready or not.
 */
package app.tv.unbind;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.databinding2.VideoPlayerBinding;
import app.logging.Log2;

import carousel.CarouselState2;

import com.cylara.data.model.api.bff.Item;
import com.nbcu.tve.bravotv.androidtv.R;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

import gardatix.coordinator.Coordinator;
import gardatix.preview.JobHandler;

public class GardatixUnbindAdapter {

    private static final String TAG = "Gardatix-TVBindingAdapter";

    public static void unbindGardatix(View focusedView) {
        if (focusedView == null) {
            Log2.trace(TAG, "[unbind] rejected (focusedView is null)");
            return;
        }

        ExoPlayerVideoView exoPlayerView = focusedView.findViewById(R.id.video_player);
        if (exoPlayerView == null) {
            Log2.trace(TAG, "[unbind] rejected (exoPlayerView is null)");
            return;
        }

        // Assumes the player's parent is a ConstraintLayout; any other parent type throws
        // ClassCastException.
        ConstraintLayout previewContainer = (ConstraintLayout) exoPlayerView.getParent();
        if (previewContainer == null) {
            Log2.trace(TAG, "[unbind] rejected (previewContainer is null)");
            return;
        }

        // getBinding returns null unless this container is the root of a data-bound layout.
        VideoPlayerBinding binding = DataBindingUtil.getBinding(previewContainer);
        if (binding == null) {
            Log2.trace(TAG, "[unbind] rejected (binding is null): %s", previewContainer);
            return;
        }

        Item mItem = binding.getItem();
        if (mItem == null) {
            Log2.trace(TAG, "[unbind] rejected (item is null): %s", binding);
            return;
        }

        Coordinator coordinator = binding.getMediaInfo();
        if (coordinator == null) {
            Log2.trace(TAG, "[unbind] rejected (gardatixCoordinator is null): %s", binding);
            return;
        }

        CarouselState2 gardatixResponse = coordinator.findResponseForItem(mItem);
        if (gardatixResponse == null) {
            Log2.trace(TAG, "[unbind] rejected (gardatixResponse is null): %s", mItem);
            return;
        }

        Log2.warn(TAG, "[unbind] gardatix.id: %s", gardatixResponse.getId());

        // Readiness is checked before cancelJob, so the preview is paused only for a job that had
        // reached the ready state.
        if (JobHandler.isJobReady(gardatixResponse.getId()))
            coordinator.pausePreviewAndReturn();
        JobHandler.cancelJob(gardatixResponse.getId());
    }

}
