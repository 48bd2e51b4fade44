/*
 * Abstract data binding for a search screen. It holds a back button, two RecyclerViews, a nested
 * empty-state binding, the root ConstraintLayout, a BackInterceptEditText input, a dim overlay
 * view and an empty-text label, and it declares a bindable SearchViewModel.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.widgets.BackInterceptEditText;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;
    /**
     * recyclerView and resultsList are two separate RecyclerView references; keep them apart when
     * binding adapters.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A nested binding for the empty state; its own views are reached through it.
     */
    @NonNull
    public final BaseSearchBinding emptyState;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BackInterceptEditText searchInput;
    @NonNull
    public final View dimOverlay;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView resultsList;
    /**
     * No setter for viewModel is declared in this class.
     */
    @Bindable
    protected SearchViewModel viewModel;

    /**
     * All views come in already located. The constructor only forwards the base arguments and
     * stores them.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton backButton, RecyclerView recyclerView, BaseSearchBinding emptyState,
        ConstraintLayout rootLayout, BackInterceptEditText searchInput, View dimOverlay,
        TextView emptyText, RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.dimOverlay = dimOverlay;
        this.emptyText = emptyText;
        this.resultsList = resultsList;
    }
}
