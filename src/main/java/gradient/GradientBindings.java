package gradient;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the tiles' gradient colours.
 */
public final class GradientBindings {

    private GradientBindings() {
    }

    /**
     * Fills the view's background with the tile's gradient colour, so a thumbnail shows the
     * tile's colour behind (or instead of) its image; 0 (no gradient) leaves it transparent.
     */
    @BindingAdapter("gradientColor")
    public static void setGradientColor(View view, int gradientColor) {
        view.setBackgroundColor(gradientColor);
    }

    /**
     * Lays the lead's fade over the view: dark at {@code offset} pixels from the left, clear
     * {@code width} pixels further (the lead dimension calculator's offset and width), so the
     * slide's text stays readable over its image; a width of 0 (no calculator) takes it off.
     */
    @BindingAdapter({"gradientOffset", "gradientWidth"})
    public static void setGradient(View view, int offset, int width) {
        if (width <= 0) {
            view.setForeground(null);
            return;
        }
        GradientDrawable fade = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {Color.BLACK, Color.TRANSPARENT});
        LayerDrawable layer = new LayerDrawable(new GradientDrawable[] {fade});
        layer.setLayerInsetLeft(0, Math.max(offset, 0));
        layer.setLayerWidth(0, width);
        view.setForeground(layer);
    }
}
