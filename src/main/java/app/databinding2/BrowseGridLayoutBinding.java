/*
 * Abstract data-binding class for a browse screen layout. It keeps final references to the
 * layout's frames, grids, text views and loading indicator, all set once by the constructor, plus
 * a bindable AllShowsViewModel slot. A concrete subclass supplies setViewModel, which stores the
 * model in the protected field and drives the view updates. Callers reach the views directly
 * through the public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import app.allshows.AllShowsViewModel;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class BrowseGridLayoutBinding extends ViewDataBinding {

    @NonNull
    public final BrowseFrameLayout browseFrame;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ThreeDotLoadingView loadingView;

    @NonNull
    public final HorizontalGridView primaryGrid;

    @NonNull
    public final BrowseFrameLayout secondaryBrowseFrame;

    @NonNull
    public final HorizontalGridView secondaryGrid;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final VerticalGridView verticalGrid;

    @Bindable
    protected AllShowsViewModel viewModel;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass views in this parameter order; _localFieldCount goes to ViewDataBinding unchanged and
     * sizes its observed-field slots.
     */
    protected BrowseGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalGridView primaryGrid, ThreeDotLoadingView loadingView, HorizontalGridView secondaryGrid, LinearLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText, VerticalGridView verticalGrid, BrowseFrameLayout browseFrame, BrowseFrameLayout secondaryBrowseFrame, AppCompatTextView footerText, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryGrid = primaryGrid;
        this.loadingView = loadingView;
        this.secondaryGrid = secondaryGrid;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.verticalGrid = verticalGrid;
        this.browseFrame = browseFrame;
        this.secondaryBrowseFrame = secondaryBrowseFrame;
        this.footerText = footerText;
        this.frame = frame;
    }

    public abstract void setViewModel(@Nullable AllShowsViewModel viewModel);
}
