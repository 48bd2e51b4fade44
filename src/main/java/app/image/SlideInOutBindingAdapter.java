/*
 * Binding adapter that slides a view sideways over 500 ms. When slideIn is false it moves out by
 * slideInDistance dp along X; when true it returns to translation 0. It changes only translation,
 * never visibility.
 */
package app.image;

import android.util.TypedValue;
import android.view.View;

import androidx.databinding.BindingAdapter;

import app.logging.LogShortcuts;
import ui2.ViewExtensionsKt;

public class SlideInOutBindingAdapter {

    @BindingAdapter({"slideInOut", "slideInDistance"})
    public static void slideInOut(View view, boolean slideIn, int slideInDistance) {
        LogShortcuts.verbose("Vod-AnimBinding", "[start_SlideInOut_Animation] view: @id/%s, slideIn: %s, slideInDistance: %s", ViewExtensionsKt.getIdName(view), slideIn, slideInDistance);
        if (!slideIn) {
            // Converts dp to pixels: 100 dp at density 3.0 is 300 px. A positive distance moves
            // the view right, a negative one left.
            float translationDistanceY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, slideInDistance, view.getContext().getResources().getDisplayMetrics());
            view.animate()
                    .setDuration(500)
                    .translationX(translationDistanceY)
                    .start();
        }
        else {
            view.animate()
                    .setDuration(500)
                    .translationX(0)
                    .start();
        }
    }
}
