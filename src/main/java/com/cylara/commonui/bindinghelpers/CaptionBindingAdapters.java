/*
 * Colors a caption item's background. The selected state loads a drawable resource and tints it
 * with the caption color, while the unselected state uses a flat color.
 */
package com.cylara.commonui.bindinghelpers;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

import com.cylara.commonui.DrawableResources;

public class CaptionBindingAdapters {

  @BindingAdapter(value = { "captionColorBackground", "captionColorIsSelected" })
  public static void setCaptionColorBackground(View view, @ColorInt int captionColor, boolean isSelected) {
    if (isSelected) {
      // The following cast requires the selected background resource to inflate to a
      // GradientDrawable. setColor replaces its fill color.
      view.setBackgroundResource(DrawableResources.caption_item_selected_background);
      ((GradientDrawable) view.getBackground()).setColor(captionColor);
    } else {
      view.setBackgroundColor(captionColor);
    }
  }
}
