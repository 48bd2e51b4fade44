package com.cylara.nbctvapp.ui.carousel;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.logging.Log2;

/**
 * A {@link FragmentStatePagerAdapter} whose 'finishUpdate' only runs for containers attached to
 * the window and is retried after an {@link IllegalStateException}
 */
public abstract class CarouselPagerAdapter extends FragmentStatePagerAdapter {

    public CarouselPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Called from the delayed task, going back through the attachment check in case the container
     * was detached in the meantime.
     */
    private void retryFinishUpdate(ViewGroup container) {
        finishUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // Detached containers are skipped with no work done.
        if (container.isAttachedToWindow()) { // Ensure the container is attached to the window
            try {
                super.finishUpdate(container);
            } catch (IllegalStateException e) {
                Log2.error("CarouselAdapter", "Retrying finishUpdate to due IllegalStateException");
                // Retry the update on the main thread after a delay
                final Handler handler = new Handler(Looper.getMainLooper());
                // Each failure schedules a single retry; a retry that fails again schedules one
                // more.
                handler.postDelayed(() -> retryFinishUpdate(container), 500);
            } catch (ClassCastException e) {
                // Class cast failures are logged and not retried.
                Log2.error("CarouselAdapter", "failed finishUpdate with exception: %s", e);
            }
        }
    }
}
