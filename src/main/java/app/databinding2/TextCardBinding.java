package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Text card binding; the position and selected variables have no abstract setters declared here.
 */
public abstract class TextCardBinding extends ViewDataBinding {

	@Bindable
	protected String text;
	@Bindable
	protected int position;
	@Bindable
	protected boolean selected;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final TextView subtitleView;

	/**
	 * root1 fills the root field, and the plain root parameter is passed only to super.
	 */
	protected TextCardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
			ConstraintLayout root1, TextView subtitleView) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.root = root1;
		this.subtitleView = subtitleView;
	}

}
