/*
 * Sets a view's height to a 16:9 share of its width once the first layout pass has given the view
 * a real width.
 */
package app.binding4;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.BindingAdapter;

public class AspectBindings {
    @BindingAdapter("forceAspect")
    public static void setForceAspect(View view, int height) {

        //The actual measurement of the view may not be
        //ready when BindingAdapter gets called.
        final ViewTreeObserver observer = view.getViewTreeObserver();
        // The listener removes itself on its first callback, so the resize happens once and the
        // requestLayout it triggers does not start it again.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer is fetched again because the one captured at bind time may no
                // longer be alive when layout finishes.
                ViewTreeObserver obs = view.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
                view.getLayoutParams().height = aspectHeight(view.getWidth());
                view.invalidate();
                view.requestLayout();
            }
        });
    }

    private static int aspectHeight(int width) {
        // Divides by 16/9 and truncates, so a view 1280 px wide gets a height of 720 px.
        return (int) (width / 1.7777778f);
    }
}
