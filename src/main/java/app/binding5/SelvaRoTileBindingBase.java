/*
 * Abstract data binding base for a live search result tile from the view_search_result_sle_live
 * layout. It stores the views that a subclass maps, one of them optional, along with an included
 * AlphaVisibilityBinding. It also declares bindable variables for the image, the hit, two alpha
 * values, the click handler, titles and a live flag, which this class never reads or writes. The
 * static inflate and bind methods attach the binding to that layout with the default component.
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
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

/**
 * Binding for the view_search_result_sle_live layout: a live search result tile (poster, event
 * texts, on-now progress and brand logo includes).
 */
public abstract class SelvaRoTileBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * Unlike the other views, brandLogoContainer may be null, so callers must check it before use.
     */
    @Nullable
    public final View brandLogoContainer;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView posterImage;

    /**
     * actionBinding holds a binding for an included layout, not a view, and its child views are
     * reached through it.
     */
    @NonNull
    public final AlphaVisibilityBinding actionBinding;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView countText;

    /**
     * The variables have no accessors here, so subclasses work with them directly.
     */
    @Bindable
    @Nullable
    protected String mImage;

    @Bindable
    @Nullable
    protected AlgoliaHit mHit;

    /**
     * The primitive fields default to 0f (mFadeAlpha, mOverlayAlpha) and false (mLive) until a
     * value is bound.
     */
    @Bindable
    protected float mFadeAlpha;

    @Bindable
    protected float mOverlayAlpha;

    @Bindable
    @Nullable
    protected SearchClickHandler mClickHandler;

    @Bindable
    @Nullable
    protected String mTitle;

    @Bindable
    @Nullable
    protected String mSubtitle;

    @Bindable
    protected boolean mLive;

    /**
     * The arguments are stored in the order given, so a subclass must pass its mapped views in
     * this exact sequence.
     */
    protected SelvaRoTileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , View brandLogoContainer
        , ConstraintLayout cardLayout
        , TextView nameText
        , ImageView posterImage
        , AlphaVisibilityBinding actionBinding
        , TextView yearText
        , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.brandLogoContainer = brandLogoContainer;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.posterImage = posterImage;
        this.actionBinding = actionBinding;
        this.yearText = yearText;
        this.countText = countText;
    }

    @NonNull
    public static SelvaRoTileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelvaRoTileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component goes directly to inflateInternal with the view_search_result_sle_live
        // layout id.
        return ViewDataBinding.<SelvaRoTileBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_sle_live, root, attachToRoot, component);
    }

    @NonNull
    public static SelvaRoTileBindingBase inflate(@NonNull LayoutInflater inflater) {
        // The tile is inflated without a parent and left unattached.
        return inflate(inflater, null, false);
    }

    public static SelvaRoTileBindingBase bind(@NonNull View view) {
        // The cast expects the view to come from view_search_result_sle_live.
        return (SelvaRoTileBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_sle_live);
    }
}
