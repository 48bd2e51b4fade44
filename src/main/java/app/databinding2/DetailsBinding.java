/*
 * Abstract data-binding base for a details screen, holding a title view, a backdrop view, a scroll
 * view and four @Bindable variables; only description and title have abstract setters declared
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsBinding extends ViewDataBinding {

	@Bindable
	protected String description;
	@Bindable
	protected String title;
	@Bindable
	protected Integer textColor;
	@Bindable
	protected Integer mBadgeCount;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final View backdrop;
	@NonNull
	public final ScrollView scrollView;

	/**
	 * The three views must be passed in this order; each is stored once in a final field.
	 */
	protected DetailsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
			View backdrop, ScrollView scrollView) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.backdrop = backdrop;
		this.scrollView = scrollView;
	}

	public abstract void setDescription(@Nullable String description);
	public abstract void setTitle(@Nullable String title);

}
