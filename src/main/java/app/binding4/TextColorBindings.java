/*
 * Sets text colour from the model's light primary colour string. A null model leaves the colour as
 * it is, and an unparseable string makes parseColor throw.
 */
package app.binding4;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.logic.model.Color;

public class TextColorBindings {
    @BindingAdapter("viewTextColor")
    public static void applyTextColor(TextView view, Color viewTextColor) {
        if (viewTextColor != null) {
            view.setTextColor(android.graphics.Color.parseColor(viewTextColor.light.primary));
        }
    }
}
