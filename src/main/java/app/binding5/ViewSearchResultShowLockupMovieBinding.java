/*
 * Holds the views of a movie search-result row along with two bindable values, a search hit and a
 * click handler. A subclass builds the views and passes them into the protected constructor, which
 * only stores them. The two values are protected, so only this class, its subclasses or the
 * package can assign them, and the getters simply return them. Every inflate overload funnels into
 * the four-argument one, and bind casts whatever the library maps for the movie layout.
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
 * Binding for the view_search_result_show_lockup_movie layout: a movie of the search results: poster, title, subtitle and the brand logo.
 */
public abstract class ViewSearchResultShowLockupMovieBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout brandLogoContainer;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    @Nullable
    protected AlgoliaHit algoliaHit;

    @Bindable
    @Nullable
    protected SearchClickHandler clickHandler;

    /**
     * The six views must be passed in exactly this parameter order, because each one is stored in
     * the field of the same name without any check.
     */
    protected ViewSearchResultShowLockupMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout brandLogoContainer
        , ConstraintLayout imageContainer
        , ImageView thumbnail
        , TextView subtitleText
        , ConstraintLayout rootLayout
        , TextView titleText
    ) {
        // The local field count is passed through to the library untouched, so the subclass
        // decides how many fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogoContainer = brandLogoContainer;
        this.imageContainer = imageContainer;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Nullable
    public AlgoliaHit getHit() {
        return algoliaHit;
    }

    @Nullable
    public SearchClickHandler getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static ViewSearchResultShowLockupMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSearchResultShowLockupMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is handed straight to inflateInternal together with the movie
        // layout resource.
        return ViewDataBinding.<ViewSearchResultShowLockupMovieBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_movie, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSearchResultShowLockupMovieBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, the view is left detached, and LayoutInflater
        // ignores the layout parameters declared on the layout's root.
        return inflate(inflater, null, false);
    }

    public static ViewSearchResultShowLockupMovieBinding bind(@NonNull View view) {
        return (ViewSearchResultShowLockupMovieBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_movie);
    }
}
