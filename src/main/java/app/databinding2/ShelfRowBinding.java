/*
 * Abstract data-binding base for a shelf row: it declares a SmartTileViewModel and three
 * focus-listener @Bindable variables, and holds twenty-one view references plus one nested
 * TitleTextBinding. No setters or binding logic are declared here; outside code reaches any of the
 * views through the public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import showdetails.SmartTileViewModel;

public abstract class ShelfRowBinding extends ViewDataBinding {

	@Bindable
	protected SmartTileViewModel viewModel;
	/**
	 * The three listeners are plain View.OnFocusChangeListener values; nothing in this class
	 * attaches them to a view.
	 */
	@Bindable
	protected View.OnFocusChangeListener seeAllFocusListener;
	@Bindable
	protected View.OnFocusChangeListener retryFocusListener;
	@Bindable
	protected View.OnFocusChangeListener playAllFocusListener;
	@NonNull
	public final AppCompatButton seeAllButton;
	/**
	 * A binding object for a nested layout rather than a view, so the header's own views are
	 * reached through it.
	 */
	@NonNull
	public final TitleTextBinding header;
	@NonNull
	public final ImageView logo;
	@NonNull
	public final ConstraintLayout content;
	@NonNull
	public final BrowseFrameLayout browseFrame;
	@NonNull
	public final ImageView arrow;
	@NonNull
	public final AppCompatButton retryButton;
	@NonNull
	public final ConstraintLayout emptyState;
	@NonNull
	public final View divider;
	@NonNull
	public final FrameLayout loadingContainer;
	@NonNull
	public final ThreeDotLoadingView loadingView;
	@NonNull
	public final View focusBorder;
	@NonNull
	public final View shadow;
	@NonNull
	public final ImageView thumbnail;
	@NonNull
	public final TextView heading;
	@NonNull
	public final ShelfRecyclerView recyclerView;
	@NonNull
	public final ImageView badge;
	@NonNull
	public final TextView footer;
	@NonNull
	public final ImageView chevron;
	@NonNull
	public final AppCompatButton playAllButton;
	@NonNull
	public final FrameLayout overlay;
	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Twenty-two references are assigned in parameter order, so a caller must pass them in exactly
	 * this order; swapping two arguments of the same type, such as the three AppCompatButtons,
	 * would compile and still bind the wrong view.
	 */
	protected ShelfRowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton seeAllButton,
			TitleTextBinding header, ImageView logo, ConstraintLayout content, BrowseFrameLayout browseFrame,
			ImageView arrow, AppCompatButton retryButton, ConstraintLayout emptyState, View divider,
			FrameLayout loadingContainer, ThreeDotLoadingView loadingView, View focusBorder, View shadow,
			ImageView thumbnail, TextView heading, ShelfRecyclerView recyclerView, ImageView badge, TextView footer,
			ImageView chevron, AppCompatButton playAllButton, FrameLayout overlay, ConstraintLayout rootLayout) {
		super(bindingComponent, root, localFieldCount);
		this.seeAllButton = seeAllButton;
		this.header = header;
		this.logo = logo;
		this.content = content;
		this.browseFrame = browseFrame;
		this.arrow = arrow;
		this.retryButton = retryButton;
		this.emptyState = emptyState;
		this.divider = divider;
		this.loadingContainer = loadingContainer;
		this.loadingView = loadingView;
		this.focusBorder = focusBorder;
		this.shadow = shadow;
		this.thumbnail = thumbnail;
		this.heading = heading;
		this.recyclerView = recyclerView;
		this.badge = badge;
		this.footer = footer;
		this.chevron = chevron;
		this.playAllButton = playAllButton;
		this.overlay = overlay;
		this.rootLayout = rootLayout;
	}

}
