/*
 * Inflates or binds one list-item layout and exposes its two views, a text label and a divider,
 * plus four bindable variables: an event handler, focusable, title and bold. The three inflate
 * overloads chain into one: the one-argument form passes a null parent and no attaching, the
 * three-argument form adds the default binding component, and the four-argument form calls
 * inflateInternal. This class only reads the variables through getters and never assigns them.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import events.EventHandler;

/**
 * Binding for the shows_categories_list_item layout: one category label of the shows screen.
 */
public abstract class ShowsHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final View divider;

    /**
     * Until something assigns them, the object fields stay null and the primitive focusable stays
     * false.
     */
    @Bindable
    @Nullable
    protected EventHandler<String> mEventHandler;

    @Bindable
    @Nullable
    protected boolean mFocusable;

    @Bindable
    @Nullable
    protected String mTitle;

    @Bindable
    @Nullable
    protected Boolean mBold;

    protected ShowsHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView label
        , View divider
    ) {
        // The two views are taken as resolved by the caller; this class does not look them up
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.divider = divider;
    }

    @Nullable
    public EventHandler<String> getEventHandler() {
        return mEventHandler;
    }

    @Nullable
    public boolean getFocusable() {
        return mFocusable;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public Boolean getBold() {
        return mBold;
    }

    @NonNull
    public static ShowsHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShowsHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding typed as this class.
        return ViewDataBinding.<ShowsHeaderBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.shows_categories_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShowsHeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root view is not added to any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static ShowsHeaderBindingBase bind(@NonNull View view) {
        // The view must belong to this layout, since the result is cast to this class.
        return (ShowsHeaderBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.shows_categories_list_item);
    }
}
