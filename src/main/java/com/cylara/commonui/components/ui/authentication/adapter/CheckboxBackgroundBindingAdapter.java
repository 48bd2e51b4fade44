package com.cylara.commonui.components.ui.authentication.adapter;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;
import androidx.databinding.BindingAdapter;

/**
 * Data-binding adapter that colours the sign-in forms' check boxes (remember me, terms, 1PD
 * consent) with the brand's accent colour.
 */
public class CheckboxBackgroundBindingAdapter {

    /**
     * While the flag is set the box is tinted with the accent colour; otherwise the tint is
     * cleared, so the theme's default box shows.
     */
    @BindingAdapter({"checkboxHighlighted", "checkboxAccentColor"})
    public static void setCheckboxBackground(CompoundButton checkBox, boolean highlighted, int accentColor) {
        CompoundButtonCompat.setButtonTintList(checkBox, highlighted ? ColorStateList.valueOf(accentColor) : null);
    }
}
