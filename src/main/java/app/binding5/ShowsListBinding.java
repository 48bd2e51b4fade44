/*
 * Abstract data-binding base that exposes the eleven views of a layout and keeps a bindable
 * ShowsViewModel for subclasses; no setter or binding logic is declared here. The views include an
 * app bar with a collapsing toolbar, three RecyclerViews, a loading view, and title and subtitle
 * text.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.components.customview.NestedCoordinatorLayout;
import com.cylara.commonui.components.ui.allshows.viewmodel.ShowsViewModel;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class ShowsListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final NestedCoordinatorLayout coordinator;
    @NonNull
    public final ThreeDotLoadingView loadingView;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final RecyclerView featuredList;
    @NonNull
    public final RecyclerView gridList;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FrameLayout pageContainer;
    // variables
    @Bindable
    protected ShowsViewModel viewModel;

    /**
     * Each argument is stored unchanged in the public final field of the same name, so callers
     * reach every view through this base type. The superclass receives the binding component, root
     * view and local field count.
     */
    protected ShowsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , RecyclerView list
        , LinearLayout contentContainer
        , NestedCoordinatorLayout coordinator
        , ThreeDotLoadingView loadingView
        , AppCompatTextView title
        , RecyclerView featuredList
        , RecyclerView gridList
        , AppCompatTextView subtitle
        , CollapsingToolbarLayout collapsingToolbar
        , FrameLayout pageContainer
    ) {
        // Must come first, since Java requires the superclass constructor before any field
        // assignment; each final field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.list = list;
        this.contentContainer = contentContainer;
        this.coordinator = coordinator;
        this.loadingView = loadingView;
        this.title = title;
        this.featuredList = featuredList;
        this.gridList = gridList;
        this.subtitle = subtitle;
        this.collapsingToolbar = collapsingToolbar;
        this.pageContainer = pageContainer;
    }
}
