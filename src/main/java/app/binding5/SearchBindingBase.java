/*
 * Holds six layout views and two bindable variables, a search hit and a click handler, for one
 * search result row. The static inflate and bind methods all build the same layout resource and
 * return the binding class created for it, cast to this base. Both variables are protected and
 * readable through the getters here, and this class declares no setters for them.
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
import com.cylara.logic.model.AlgoliaHit;

/**
 * Binding for the view_search_result_show_empty layout: a show of the search results without lockups: title art, description, title and the brand logo.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout brandLogoContainer;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout details;

    @NonNull
    public final TextView subtitle;

    @Bindable
    @Nullable
    protected AlgoliaHit hit;

    @Bindable
    @Nullable
    protected SearchClickHandler searchHandler;

    /**
     * The views are stored unchanged in argument order, so a subclass must pass them in the order
     * its layout maps them.
     */
    protected SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout brandLogoContainer
        , ConstraintLayout imageContainer
        , ImageView image
        , TextView title
        , ConstraintLayout details
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogoContainer = brandLogoContainer;
        this.imageContainer = imageContainer;
        this.image = image;
        this.title = title;
        this.details = details;
        this.subtitle = subtitle;
    }

    @Nullable
    public AlgoliaHit getHit() {
        return hit;
    }

    @Nullable
    public SearchClickHandler getSearchHandler() {
        return searchHandler;
    }

    @NonNull
    public static SearchBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates whichever binding class the layout resource maps to, and the
        // result is typed as this base.
        return ViewDataBinding.<SearchBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_empty, root, attachToRoot, component);
    }

    @NonNull
    public static SearchBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the row is neither attached nor given parent
        // layout params, so the caller adds it itself.
        return inflate(inflater, null, false);
    }

    public static SearchBindingBase bind(@NonNull View view) {
        // The view must be the root of this layout, and the returned binding is cast to this base
        // type.
        return (SearchBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_empty);
    }
}
