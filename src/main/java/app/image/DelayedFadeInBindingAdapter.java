/*
 * Binding adapter that shows or removes a view through the "visibility" attribute and, when asked,
 * fades it in after a pause. Hidden means GONE, so the view takes no layout space. The fade starts
 * at alpha 0, waits 2000 ms and lasts 1000 ms, so the view is fully opaque about 3 s after
 * binding.
 */
package app.image;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.BindingAdapter;

import app.logging.LogShortcuts;
import ui2.ViewExtensionsKt;

public class DelayedFadeInBindingAdapter {

    @BindingAdapter({"visibility", "shouldAnimateDelayedFadeIn"})
    public static void delayedFadeIn(View view, boolean neVisibility, boolean shouldAnimate) {
        LogShortcuts.verbose("Vod-AnimPrDelInBinding", "[start_DelayedFadeIn_Animation] view: @id/%s, neVisibility: %s, shouldAnimate: %s", ViewExtensionsKt.getIdName(view), neVisibility, shouldAnimate);
        if (neVisibility) {
            view.setVisibility(View.VISIBLE);
            // Without animation the view becomes visible at whatever alpha it already has.
            if (shouldAnimate) {
                view.setAlpha(0.0f);
                view.animate()
                        .alpha(1f)
                        .setStartDelay(2000)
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
