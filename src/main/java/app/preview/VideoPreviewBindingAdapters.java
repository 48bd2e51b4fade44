package app.preview;

import android.view.View;

import androidx.databinding.BindingAdapter;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters of the video tiles' preview: the preview overlay shows only after a delay, so
 * moving focus quickly across tiles does not start a preview on each tile passed.
 */
public final class VideoPreviewBindingAdapters {

    /** The visibility change still waiting to run, per view; a newer call replaces it. */
    private static final Map<View, Runnable> PENDING = new WeakHashMap<>();

    private VideoPreviewBindingAdapters() {
    }

    /**
     * Shows the view after showDelayMs, or hides it after hideDelayMs (at once for 0); a change
     * still pending from an earlier call is cancelled.
     */
    @BindingAdapter({"visibleDelayed", "showDelay", "hideDelay"})
    public static void setVisibleDelayed(View view, boolean visible, int showDelayMs, int hideDelayMs) {
        Runnable pending = PENDING.remove(view);
        if (pending != null) {
            view.removeCallbacks(pending);
        }
        int visibility = visible ? View.VISIBLE : View.GONE;
        int delay = visible ? showDelayMs : hideDelayMs;
        if (delay <= 0) {
            view.setVisibility(visibility);
            return;
        }
        Runnable change = () -> {
            PENDING.remove(view);
            view.setVisibility(visibility);
        };
        PENDING.put(view, change);
        view.postDelayed(change, delay);
    }
}
