/*
 * Static helpers that set a preview or search icon drawable and a text font from a view's state:
 * the "selected" variants always use one fixed look, while the state variants choose the current
 * or unselected drawable, or the regular or light font, from a boolean.
 */
package com.cylara.nbctvapp.utils;

import android.widget.ImageView;
import android.widget.TextView;

import app.device3.FontUtils;
import com.nbcu.tve.bravotv.androidtv.R;

public class ViewStateBindings {
    public static void setPreviewSelected(ImageView previewImageView) {
        previewImageView.setImageResource(R.drawable.peacock_preview_selected);
    }

    public static void setPreviewState(ImageView previewImageView, boolean isCurrent) {
        if (isCurrent) previewImageView.setImageResource(R.drawable.peacock_preview_current);
        else previewImageView.setImageResource(R.drawable.peacock_preview_unselected);
    }

    public static void setSearchSelected(ImageView previewImageView) {
        previewImageView.setImageResource(R.drawable.ic_search_selected_black);
    }

    public static void setSearchState(ImageView previewImageView, boolean isCurrent) {
        if (isCurrent) previewImageView.setImageResource(R.drawable.ic_search_active);
        else previewImageView.setImageResource(R.drawable.ic_search_unselected);
    }

    public static void setTextBold(TextView textView) {
        // Applies the regular font, the same one setTextStyle uses for the selected state.
        FontUtils.applyRegularFont(textView);
    }

    public static void setTextStyle(TextView textView, boolean isSelected) {
        if (isSelected) FontUtils.applyRegularFont(textView);
        else FontUtils.applyLightFont(textView);
    }

}
