/*
 * Turns a description block into a tap-to-expand panel. The binding adapter puts a click listener
 * on the ConstraintLayout, and each tap reads its current height to choose a state. One state is a
 * fixed collapsed height with a visible bottom gradient and read-more text. The other is a
 * wrap-content height with the gradient gone and read-less text.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.descriptionsection;

import app.resources3.DimenIds;
import resources.StringResources;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public class DescriptionExpandableItemBindingAdapter {

	/**
	 * Only wires the click; the starting look comes from the layout, and the first tap switches
	 * away from whatever height it declares.
	 */
	@BindingAdapter({ "bottomGradient", "readMoreLessText" }) public static void bindExpandableDescription(ConstraintLayout constraintLayout, final View view,
																				   final TextView readMoreOrLessText) {
		constraintLayout.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				toggleDescription(constraintLayout, view, readMoreOrLessText);
			}
		});
	}

	private static void showReadMore(ConstraintLayout constraintLayout, View bottomGradient, TextView readMoreOrLessText) {
		ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
		layoutParams.height = constraintLayout.getResources().getDimensionPixelSize(DimenIds.about_height);
		bottomGradient.setVisibility(View.VISIBLE);
		readMoreOrLessText.setText(constraintLayout.getResources().getString(StringResources.show_description_read_more_text));
		// Assigning the edited params back is what requests a new layout; changing the height
		// field alone does not resize the view.
		constraintLayout.setLayoutParams(layoutParams);
	}

	private static void showReadLess(ConstraintLayout constraintLayout, View bottomGradient, TextView readMoreOrLessText) {
		ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		bottomGradient.setVisibility(View.GONE);
		readMoreOrLessText.setText(constraintLayout.getResources().getString(StringResources.show_description_read_less_text));
		constraintLayout.setLayoutParams(layoutParams);
	}

	private static void toggleDescription(ConstraintLayout constraintLayout, View bottomGradient, TextView readMoreOrLessText) {
		ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();

		// Wrap-content counts as expanded, so it collapses; any other height, including
		// match-parent, expands.
		if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			showReadMore(constraintLayout, bottomGradient, readMoreOrLessText);
		} else {
			showReadLess(constraintLayout, bottomGradient, readMoreOrLessText);
		}
	}
}
