/*
 * Data-binding adapter that sets a RecyclerView's top padding from a FrameLayout's height while
 * keeping the other three paddings. When the padding view is hidden, the top padding is cleared.
 * When it is shown but not yet measured, the padding is applied after its first layout. Both
 * attributes must be set for binding to call it.
 */
package com.cylara.commonui.components.ui.showdetails.helper;

import app.resources3.DimenIds;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class ShowDetailsViewsBindingAdapter {

    @BindingAdapter(value = {"withPaddingTopHalfOfView", "isPaddingViewVisible"})
    public static void bindPaddingTopHalfOfView(RecyclerView list, FrameLayout paddingView, boolean isPaddingViewVisible) {

        // A hidden padding view means the list starts at the top, so only the top padding is
        // zeroed.
        if (!isPaddingViewVisible) {

            list.setPadding(list.getPaddingLeft(),
                    0,
                    list.getPaddingRight(),
                    list.getPaddingBottom());

            return;
        }

        // A height of 0 means the view has not been laid out yet. The listener removes itself on
        // its first call, so the padding is set once, after real measurement.
        if (paddingView.getHeight() == 0) {

            paddingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    paddingView.removeOnLayoutChangeListener(this);

                    list.setPadding(list.getPaddingLeft(),
                            (int) (paddingView.getHeight() / 2 + list.getContext().getResources().getDimension(DimenIds.show_detail_padding_top)),
                            list.getPaddingRight(),
                            list.getPaddingBottom());
                }
            });

        } else {
            // Half the padding view's height, using integer division, plus the dimension in
            // pixels, truncated to int. For example, a height of 301 and a dimension of 16.5 give
            // 150 + 16.5 = 166.
            list.setPadding(
                    list.getPaddingLeft(),
                    (int) (paddingView.getHeight() / 2 + list.getContext().getResources().getDimension(DimenIds.show_detail_padding_top)),
                    list.getPaddingRight(),
                    list.getPaddingBottom());
        }


    }
}
