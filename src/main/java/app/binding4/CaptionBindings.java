/*
 * Colours a caption option's background: a selected option keeps the selected-item drawable's
 * shape, and the others get a flat colour.
 */
package app.binding4;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

import app.resources3.DrawableIds;

public class CaptionBindings {

    @BindingAdapter({"captionColorBackground", "captionColorIsSelected"})
    public static void applyCaptionColor(View view, int color, boolean isSelected) {
        if (isSelected) {
            // This resource must inflate to a GradientDrawable, because any other drawable type
            // makes the cast on the next line throw.
            view.setBackgroundResource(DrawableIds.caption_item_selected_background);
            ((GradientDrawable)view.getBackground()).setColor(color);
        }
        else {
            view.setBackgroundColor(color);
        }
    }

}
