/*
 * Sets a TextView's color from the light primary color string of a bound Color model, parsed with
 * android.graphics.Color.parseColor. A null model leaves the text color unchanged.
 */
package com.cylara.commonui.bindinghelpers;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextColorBindingAdapters {
  @BindingAdapter("viewTextColor")
  public static void setTextColorFromTheme(TextView view, com.cylara.logic.model.Color color) {
    if (color != null) {
      view.setTextColor(android.graphics.Color.parseColor(color.light.primary));
    }
  }
}
