/*
 * Abstract data binding base for a video result tile from the view_search_result_fer layout. It
 * holds final references to eight views and two groups of bindable variables, each for the hit,
 * the click handler, titles and a float. The m-prefixed group is read through getters, while the
 * second group has no accessors here and is reached directly by subclasses. The static inflate and
 * bind methods create or attach the binding with the default component, and because the class is
 * abstract the result is a subclass instance.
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
 * Binding for the view_search_result_fer layout: a video tile of the search results: poster, name, year, count and the brand logo.
 */
public abstract class SearchTileBindingBase extends ViewDataBinding {
    /**
     * The view fields are assigned once by the constructor, in the order of its parameters.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView countText;

    /**
     * The m-prefixed variables are what the getters below return, and they are null until a
     * subclass assigns them.
     */
    @Bindable
    @Nullable
    protected AlgoliaHit mHit;

    @Bindable
    @Nullable
    protected String mSubtitle;

    @Bindable
    @Nullable
    protected SearchClickHandler mClickHandler;

    @Bindable
    @Nullable
    protected String mDescription;

    /**
     * mFadeAlpha is a primitive float, so it reads as 0f, not null, before any value is bound.
     */
    @Bindable
    protected float mFadeAlpha;

    @Bindable
    @Nullable
    protected String mImage;

    @Bindable
    @Nullable
    protected String mTitle;

    // The same variables under the names of the sw600dp-land copy (ViewSearchResultFerBindingSw600dpLandImpl).
    @Bindable
    @Nullable
    protected String titleString;

    /**
     * The second group has no getters in this class, so only subclasses and this package can read
     * it.
     */
    @Bindable
    @Nullable
    protected AlgoliaHit algoliaHit;

    /**
     * ratingFraction also defaults to 0f until it is bound.
     */
    @Bindable
    protected float ratingFraction;

    @Bindable
    @Nullable
    protected SearchClickHandler clickHandler;

    @Bindable
    @Nullable
    protected String genreString;

    @Bindable
    @Nullable
    protected String subtitleString;

    @Bindable
    @Nullable
    protected String durationString;

    /**
     * The parameter order must match the order in which a subclass casts its mapped views,
     * otherwise the fields would hold the wrong views.
     */
    protected SearchTileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ConstraintLayout cardLayout
        , TextView nameText
        , TextView extraText
        , ImageView posterImage
        , ImageView lockImage
        , TextView yearText
        , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.extraText = extraText;
        this.posterImage = posterImage;
        this.lockImage = lockImage;
        this.yearText = yearText;
        this.countText = countText;
    }

    @Nullable
    public AlgoliaHit getHit() {
        return mHit;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public SearchClickHandler getClickHandler() {
        return mClickHandler;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns 0f until a fade value has been bound.
     */
    public float getFadeAlpha() {
        return mFadeAlpha;
    }

    @Nullable
    public String getImage() {
        return mImage;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static SearchTileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchTileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument goes straight to inflateInternal with the view_search_result_fer
        // layout id.
        return ViewDataBinding.<SearchTileBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_fer, root, attachToRoot, component);
    }

    @NonNull
    public static SearchTileBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, the tile comes back unattached.
        return inflate(inflater, null, false);
    }

    public static SearchTileBindingBase bind(@NonNull View view) {
        // The cast expects the view to have been inflated from view_search_result_fer.
        return (SearchTileBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_fer);
    }
}
