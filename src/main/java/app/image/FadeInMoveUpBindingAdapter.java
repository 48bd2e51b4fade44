/*
 * Binding adapter that sets a view VISIBLE or GONE from "visibility" and can make it rise into
 * place while fading in. The view starts 16 dp below its layout position at alpha 0 and waits 1000
 * ms. Over the next 1000 ms it moves up to translation 0 and reaches full opacity.
 */
package app.image;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.BindingAdapter;

import app.logging.LogShortcuts;
import ui2.ViewExtensionsKt;

public class FadeInMoveUpBindingAdapter {

    @BindingAdapter({"visibility", "shouldAnimateUpFadeIn"})
    public static void fadeInMoveUp(View view, boolean newVisibility, boolean shouldAnimateUpFadeIn) {
        LogShortcuts.verbose("Vod-AnimPrUpBinding", "[start_FadeIn_MoveUp_Animation] view: @id/%s, newVisibility: %s, shouldAnimateUpFadeIn: %s", ViewExtensionsKt.getIdName(view), newVisibility, shouldAnimateUpFadeIn);
        if (newVisibility) {
            view.setVisibility(View.VISIBLE);
            if (shouldAnimateUpFadeIn) {
                // Converts 16 dp to pixels: at density 2.0 this is 32 px.
                float translationDistanceY = 16 * view.getResources().getDisplayMetrics().density;
                view.setTranslationY(translationDistanceY);
                view.setAlpha(0.0f);
                view.animate()
                        .alpha(1f)
                        .translationY(0)
                        .setStartDelay(1000)
                        .setDuration(1000)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
