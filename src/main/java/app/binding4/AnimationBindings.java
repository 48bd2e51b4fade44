/*
 * Fades an ImageView in from fully transparent to opaque over one second on a decelerating curve
 * whenever the bound flag is false.
 */
package app.binding4;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class AnimationBindings {
    @BindingAdapter("animation")
    public static void animateIn(ImageView view, boolean skip) {
        // A true flag skips the animation and leaves the view as it is.
        if (!skip) {
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(1000);
            view.startAnimation(animation);
        }
    }
}
