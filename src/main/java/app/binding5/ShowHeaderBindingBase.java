/*
 * Holds the five views of an inflated dialog layout as final fields, plus a bindable view model.
 * Instances come from the static inflate or bind methods, which delegate to ViewDataBinding with a
 * fixed layout id. The concrete subclass produced there implements setViewModel, and getViewModel
 * reads back the protected field.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.watchlist.WatchlistViewModel;

/**
 * Binding for the dialog_favorite_show_action layout: the favorite show action dialog (watchlist and details buttons).
 */
public abstract class ShowHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView watchlistLabel;

    @NonNull
    public final View watchlistButton;

    @NonNull
    public final TextView detailsLabel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guidelineCenter;

    @Bindable
    @Nullable
    protected WatchlistViewModel viewModel;

    /**
     * Stores each view reference once. The three leading arguments are forwarded unchanged to
     * ViewDataBinding.
     */
    protected ShowHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView watchlistLabel
        , View watchlistButton
        , TextView detailsLabel
        , ConstraintLayout rootLayout
        , Guideline guidelineCenter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.watchlistLabel = watchlistLabel;
        this.watchlistButton = watchlistButton;
        this.detailsLabel = detailsLabel;
        this.rootLayout = rootLayout;
        this.guidelineCenter = guidelineCenter;
    }

    /**
     * Abstract here, so storing the model and scheduling a rebind are up to the subclass.
     * getViewModel sees only what that implementation writes to the field.
     */
    public abstract void setViewModel(@Nullable WatchlistViewModel viewModel);

    @Nullable
    public WatchlistViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ShowHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShowHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShowHeaderBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.dialog_favorite_show_action, root, attachToRoot, component);
    }

    /**
     * Passes a null parent with attachToRoot false, so the caller gets a detached root view to
     * attach later.
     */
    @NonNull
    public static ShowHeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one, then casts
     * the result.
     */
    public static ShowHeaderBindingBase bind(@NonNull View view) {
        return (ShowHeaderBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.dialog_favorite_show_action);
    }
}
