/*
 * Abstract data binding base for a series tile in the default search list. It keeps final
 * references to the four views found in the view_search_default_collection_item layout and four
 * bindable variables: a focus listener, the SeriesItem, its list position and a click handler.
 * Each getter returns the current value, or null until a subclass assigns it. Every inflate
 * overload ends in inflateInternal with that layout, and bind wraps a view that is already
 * inflated. Because the class is abstract, the object returned is always an instance of a
 * subclass.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.data.model.api.bff.SeriesItem;

/**
 * Binding for the view_search_default_collection_item layout: a series tile of the default search list: poster, title and the brand logo.
 */
public abstract class SearchCollectionItemBindingBase extends ViewDataBinding {
    /**
     * The view fields are set once in the constructor and never reassigned, so holders can cache
     * them safely.
     */
    @NonNull
    public final FrameLayout logoContainer;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ConstraintLayout tileContainer;

    @NonNull
    public final TextView titleText;

    /**
     * The bindable variables are protected and carry no setters here, so a subclass writes them.
     * The getters below only read them.
     */
    @Bindable
    @Nullable
    protected View.OnFocusChangeListener focusListener;

    @Bindable
    @Nullable
    protected SeriesItem tile;

    /**
     * Position is a boxed Integer, so it can stay null until a value is bound.
     */
    @Bindable
    @Nullable
    protected Integer position;

    @Bindable
    @Nullable
    protected SearchClickHandler clickHandler;

    /**
     * The superclass uses _localFieldCount to size its table of observable registrations. The four
     * views are stored exactly as the caller passes them.
     */
    protected SearchCollectionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout logoContainer
        , ImageView posterImage
        , ConstraintLayout tileContainer
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoContainer = logoContainer;
        this.posterImage = posterImage;
        this.tileContainer = tileContainer;
        this.titleText = titleText;
    }

    @Nullable
    public View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }

    @Nullable
    public SeriesItem getTile() {
        return tile;
    }

    @Nullable
    public Integer getPosition() {
        return position;
    }

    @Nullable
    public SearchClickHandler getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static SearchCollectionItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so no custom adapter component takes part.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchCollectionItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is forwarded unchanged to inflateInternal together with this
        // tile's layout id.
        return ViewDataBinding.<SearchCollectionItemBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_default_collection_item, root, attachToRoot, component);
    }

    @NonNull
    public static SearchCollectionItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false returns a detached view, and a later parent supplies
        // its layout params.
        return inflate(inflater, null, false);
    }

    /**
     * The cast expects a view inflated from view_search_default_collection_item, since bind looks
     * up the binding by that layout id.
     */
    public static SearchCollectionItemBindingBase bind(@NonNull View view) {
        return (SearchCollectionItemBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_default_collection_item);
    }
}
