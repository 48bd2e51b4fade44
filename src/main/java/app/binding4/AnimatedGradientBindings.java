/*
 * Cross-fades a view's background to a two-colour gradient whenever the bound start colour, end
 * colour or orientation changes. The old background, or transparent when there is none, becomes
 * the first layer of a TransitionDrawable, and the new gradient becomes the second.
 */
package app.binding4;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

public class AnimatedGradientBindings {
    @BindingAdapter({"animatedGradientStart",  "animatedGradientEnd", "gradientOrientation"})
    public static void applyAnimatedGradient(View v, int startColor, int endColor, GradientDrawable.Orientation orientation) {
        // Because the current background is reused, rebinding nests the previous
        // TransitionDrawable inside the new one.
        Drawable currentBackground = v.getBackground() != null ? v.getBackground() : new ColorDrawable(Color.TRANSPARENT);
       GradientDrawable gradientBackground = new GradientDrawable(orientation, new int[] {startColor, endColor});
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { currentBackground, gradientBackground});
        // With cross-fading on, the old layer fades out as the gradient fades in; otherwise the
        // old background would stay drawn beneath it.
        transitionDrawable.setCrossFadeEnabled(true);
        v.setBackground(transitionDrawable);
        transitionDrawable.startTransition(500);
    }
}
