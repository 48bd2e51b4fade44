/*
 * Collects the views of a search screen: a title toolbar binding, a leanback browse frame, the
 * text input, containers for suggestions and results, an empty view, a loading indicator and two
 * leanback grids, plus an included ViewModelBinding held as keyboardView. All of them arrive
 * resolved in the constructor and are stored in final fields. A single bindable
 * SearchResultsViewModel holds the screen's state, and no setter for it is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import app.search.SearchResultsViewModel;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

/**
 * Binding des Fragments, das Such-Ergebnisse anzeigt.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TitleTextBinding toolbar;
    @NonNull
    public final BrowseFrameLayout browseFrame;
    @NonNull
    public final View emptyView;
    @NonNull
    public final FrameLayout resultsFrame;
    @NonNull
    public final ThreeDotLoadingView loadingView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout suggestionsLayout;
    /**
     * Scrolls vertically, while shelfGrid is a HorizontalGridView that scrolls sideways.
     */
    @NonNull
    public final VerticalGridView resultsGrid;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final HorizontalGridView shelfGrid;
    @NonNull
    public final ViewModelBinding keyboardView;
    /**
     * The only bindable value in this class. Because it is an object reference, it reads null
     * until something assigns it.
     */
    @Bindable
    protected SearchResultsViewModel searchState;
    protected SearchFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TitleTextBinding toolbar, BrowseFrameLayout browseFrame, View emptyView
            , FrameLayout resultsFrame, ThreeDotLoadingView loadingView, EditText searchInput, LinearLayout suggestionsLayout, VerticalGridView resultsGrid, TextView headerView
            , HorizontalGridView shelfGrid, ViewModelBinding keyboardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.browseFrame = browseFrame;
        this.emptyView = emptyView;
        this.resultsFrame = resultsFrame;
        this.loadingView = loadingView;
        this.searchInput = searchInput;
        this.suggestionsLayout = suggestionsLayout;
        this.resultsGrid = resultsGrid;
        this.headerView = headerView;
        this.shelfGrid = shelfGrid;
        this.keyboardView = keyboardView;
    }
}
