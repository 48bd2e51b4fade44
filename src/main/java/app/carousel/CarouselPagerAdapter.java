/*
 * Fragment state pager adapter whose finishUpdate runs only while the container is attached and is
 * retried after an IllegalStateException.
 */
package app.carousel;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.logging.Log2;

public abstract class CarouselPagerAdapter extends FragmentStatePagerAdapter {


    public CarouselPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    private final static String TAG = "CarouselAdapter";

    private void retryFinishUpdate(ViewGroup container) {
        finishUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (container.isAttachedToWindow()) {
            try {
                super.finishUpdate(container);
            }catch(IllegalStateException ise) {
                Log2.info(TAG, "Retrying finishUpdate to due IllegalStateException");
                // Retries through finishUpdate 500 ms later on the main thread, which checks
                // attachment again, so a detached container ends the retries.
                new Handler(Looper.getMainLooper()).postDelayed(() -> retryFinishUpdate(container), 500);
            }catch(ClassCastException cce) {
                // A ClassCastException is logged and not retried.
                Log2.info(TAG, "failed finishUpdate with exception: %s", cce);
            }
        }
    }
}
