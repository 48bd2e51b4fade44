/*
 * Abstract data-binding base for a search filter row made of four included item bindings inside a
 * LinearLayout. It declares a click handler, a search hit, a label, the results view model, and
 * one focus listener each for the left, center and right positions, all for a concrete subclass to
 * bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchResultsViewModel;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchFilterBinding extends ViewDataBinding {
	@Bindable
	protected SearchClickHandler clickHandler;
	@Bindable
	protected AlgoliaHit hit;
	@Bindable
	protected View.OnFocusChangeListener leftFocusListener;
	@Bindable
	protected View.OnFocusChangeListener centerFocusListener;
	@Bindable
	protected View.OnFocusChangeListener rightFocusListener;
	@Bindable
	protected String label;
	@Bindable
	protected SearchResultsViewModel viewState;
	@NonNull
	public final ThumbnailItemBinding leftItem;
	@NonNull
	public final ThumbnailItemBinding centerItem;
	@NonNull
	public final SearchItemBinding middleItem;
	@NonNull
	public final ThumbnailItemBinding rightItem;
	@NonNull
	public final LinearLayout container;

	/**
	 * leftItem, centerItem and rightItem share the type ThumbnailItemBinding, so swapping them
	 * here would compile but shift the items. middleItem is the only SearchItemBinding.
	 */
	protected SearchFilterBinding(Object bindingComponent, View root, int localFieldCount,
			ThumbnailItemBinding leftItem,
			ThumbnailItemBinding centerItem,
			SearchItemBinding middleItem, ThumbnailItemBinding rightItem,
			LinearLayout container) {
		super(bindingComponent, root, localFieldCount);
		this.leftItem = leftItem;
		this.centerItem = centerItem;
		this.middleItem = middleItem;
		this.rightItem = rightItem;
		this.container = container;
	}

}
