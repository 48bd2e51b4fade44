package app.databinding2;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.providers.TvProvidersViewModel;

import com.cylara.nbctvapp.widget.SearchEditText;

/**
 * Base for the search screen layout; subclasses receive the text watcher and view model through
 * the abstract setters.
 */
public abstract class SearchScreenBinding extends ViewDataBinding {
    @Bindable
    protected TvProvidersViewModel searchViewModel;
    @Bindable
    protected TextWatcher textWatcher;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final VerticalGridView resultsList;
    @NonNull
    public final SearchEditText searchInput;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView titleView;

    /**
     * Nine views arrive in this exact positional order; swapping two of the same type would
     * compile but bind the wrong view.
     */
    protected SearchScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView titleView,
                                  ImageView searchIcon,
                                  TextView hintView,
                                  View divider,
                                  TextView emptyView,
                                  VerticalGridView resultsList,
                                  SearchEditText searchInput,
                                  TextView statusView,
                                  AppCompatButton cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.searchIcon = searchIcon;
        this.hintView = hintView;
        this.divider = divider;
        this.emptyView = emptyView;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
        this.statusView = statusView;
        this.cancelButton = cancelButton;
    }

    /**
     * A null watcher is accepted.
     */
    public abstract void setTextWatcher(@Nullable TextWatcher textWatcher);

    public abstract void setSearchViewModel(@Nullable TvProvidersViewModel searchViewModel);

}
