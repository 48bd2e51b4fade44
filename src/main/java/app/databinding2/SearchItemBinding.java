/*
 * Abstract data-binding base for one search result row: it holds a click handler, a hit, a focus
 * listener and a label as @Bindable variables, and exposes five row views. Each variable has an
 * abstract nullable setter, so a caller binds a row by calling the four setters and leaves the
 * view updates to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchItemBinding extends ViewDataBinding {

	@Bindable
	protected SearchClickHandler clickHandler;
	@Bindable
	protected AlgoliaHit hit;
	@Bindable
	protected View.OnFocusChangeListener focusListener;
	@Bindable
	protected String label;
	@NonNull
	public final FrameLayout root;
	@NonNull
	public final ImageView thumbnail;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final TextView subtitleView;

	/**
	 * Two roots are in play: the plain View root goes only to ViewDataBinding, while root1, a
	 * FrameLayout, fills the public root field.
	 */
	protected SearchItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout root1,
			ImageView thumbnail, TextView titleView, LinearLayout container, TextView subtitleView) {
		super(bindingComponent, root, localFieldCount);
		this.root = root1;
		this.thumbnail = thumbnail;
		this.titleView = titleView;
		this.container = container;
		this.subtitleView = subtitleView;
	}

	public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);
	public abstract void setHit(@Nullable AlgoliaHit hit);
	public abstract void setFocusListener(@Nullable View.OnFocusChangeListener focusListener);
	public abstract void setLabel(@Nullable String label);

}
