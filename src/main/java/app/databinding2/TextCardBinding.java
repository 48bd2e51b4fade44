/*
 * Abstract data-binding base for a text card with five @Bindable variables, text, position,
 * selected, visible and width, and three views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {

	@Bindable
	protected String text;
	@Bindable
	protected int position;
	@Bindable
	protected boolean selected;
	@Bindable
	protected boolean visible;
	@Bindable
	protected int width;
	@NonNull
	public final TextView badgeText;
	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final TextView label;

	/**
	 * root1 fills the container field, and the plain root parameter is passed only to super.
	 */
	protected TextCardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
			ConstraintLayout root1, TextView subtitleView) {
		super(bindingComponent, root, localFieldCount);
		// Names shift here: titleView fills badgeText and subtitleView fills label, so arguments
		// must follow the parameter order, not the field names.
		this.badgeText = titleView;
		this.container = root1;
		this.label = subtitleView;
	}

}
