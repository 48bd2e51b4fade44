/*
 * Data-binding adapters that set a view's background to a two-colour linear GradientDrawable taken
 * from layout attributes.
 */
package binding.gradient;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class GradientBindingAdapters {

    private static int transparentColor = Color.parseColor("#00ffffff");

    /**
     * With requireAll false a layout may set only one attribute; the other arrives as 0, fully
     * transparent black, so that end of the top-left to bottom-right gradient fades out.
     */
    @androidx.databinding.BindingAdapter(
            requireAll = false, value = {"backgroundGradientStart", "backgroundGradientEnd"})
    public static void setBackgroundGradient(
            View view, int backgroundGradientStart, int backgroundGradientEnd) {
        int[] colors = {
                backgroundGradientStart,
                backgroundGradientEnd,
        };

        view.setBackground(
                new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors));
    }

    /**
     * Both attributes are required here; with BOTTOM_TOP the start colour is at the bottom.
     */
    @androidx.databinding.BindingAdapter({"discoveryPageGradientStart", "discoveryPageGradientEnd"})
    public static void setDiscoveryPageGradient(
            View view, int discoveryPageGradientStart, int discoveryPageGradientEnd) {
            int[] colors = {discoveryPageGradientStart, discoveryPageGradientEnd};
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors));
    }
}
