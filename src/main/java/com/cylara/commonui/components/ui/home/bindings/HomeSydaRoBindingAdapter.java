package com.cylara.commonui.components.ui.home.bindings;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Visibility of the parts of a lead (SydaRo) slide: the sponsor's logo and name, the tune-in
 * line, ratings and genre show only when the slide has them, and leave no gap when hidden.
 */
public class HomeSydaRoBindingAdapter {

    @BindingAdapter("sydaRoVisible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("sydaRoVisibility")
    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    @BindingAdapter("sponsorVisibility")
    public static void bindSponsorVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }
}
