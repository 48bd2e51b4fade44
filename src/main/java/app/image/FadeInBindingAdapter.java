/*
 * Binding adapter that sets a view VISIBLE or GONE from "visibility" and can fade it in. The fade
 * resets alpha to 0, waits 1000 ms and runs for 1000 ms, so the view is fully shown about 2 s
 * after binding.
 */
package app.image;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.BindingAdapter;

import app.logging.LogShortcuts;
import ui2.ViewExtensionsKt;

public class FadeInBindingAdapter {

    @BindingAdapter({"visibility", "shouldAnimateFadeIn"})
    public static void fadeIn(View view, boolean newVisibility, boolean shouldAnimateFadeIn) {
        LogShortcuts.verbose("[start_FadeIn_Animation] view: @id/%s, newVisibility: %s, shouldAnimateFadeIn: %s", ViewExtensionsKt.getIdName(view), newVisibility, shouldAnimateFadeIn);
        if (newVisibility) {
            view.setVisibility(View.VISIBLE);
            // When not animating, alpha and any running animation are left as they are.
            if (shouldAnimateFadeIn) {
                view.setAlpha(0.0f);
                view.animate()
                        .alpha(1f)
                        .setStartDelay(1000)
                        .setDuration(1000)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        }
        else {
            view.setVisibility(View.GONE);
        }
    }
}
