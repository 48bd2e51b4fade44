package gradient;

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
}
