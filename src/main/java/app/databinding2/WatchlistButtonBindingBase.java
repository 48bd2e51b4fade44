/*
 * Declares the views and bindable state of a watchlist toggle layout: a button, its container and
 * a text label, plus a selection flag, a focus listener, a click subject and an enabled flag. The
 * constructor only stores the three views handed in by a concrete binding. The static inflate and
 * bind helpers create or attach that concrete binding through ViewDataBinding, using
 * DataBindingUtil's default binding component. The getters return the protected fields as they
 * stand, and no setters are declared here.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import subjects.ClickEventSubject;

/**
 * Binding for the show_details_favorites_toggle layout: the show details' watchlist button.
 */
public abstract class WatchlistButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    @Bindable
    protected boolean mSelected;

    @Bindable
    @Nullable
    protected OnFocusChangeListener mFocusListener;

    @Bindable
    @Nullable
    protected ClickEventSubject<View> mClickHandler;

    /**
     * Read back through getInWatchlist, so the watchlist state that callers see is this same
     * value.
     */
    @Bindable
    protected boolean enabled;

    /**
     * The three views are final and stored unchanged, so a concrete binding must pass them in
     * exactly this order.
     */
    protected WatchlistButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , LinearLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.label = label;
    }

    public boolean getSelected() {
        return mSelected;
    }

    @Nullable
    public OnFocusChangeListener getFocusListener() {
        return mFocusListener;
    }

    @Nullable
    public ClickEventSubject<View> getClickSubject() {
        return mClickHandler;
    }

    public boolean getInWatchlist() {
        return enabled;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static WatchlistButtonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WatchlistButtonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WatchlistButtonBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.show_details_favorites_toggle, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned binding's
     * root view to a hierarchy.
     */
    @NonNull
    public static WatchlistButtonBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that was already inflated from this layout; the cast relies on the view having
     * come from it.
     */
    public static WatchlistButtonBindingBase bind(@NonNull View view) {
        return (WatchlistButtonBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.show_details_favorites_toggle);
    }
}
